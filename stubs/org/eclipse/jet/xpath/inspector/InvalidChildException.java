// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * The element may not have a child of that name.
 */
public class InvalidChildException extends Exception {

	private static final long serialVersionUID = 1L;
}
