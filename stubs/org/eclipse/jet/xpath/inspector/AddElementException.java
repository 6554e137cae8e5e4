// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * An element could not be added by an inspector.
 */
public class AddElementException extends Exception {

	private static final long serialVersionUID = 1L;
}
