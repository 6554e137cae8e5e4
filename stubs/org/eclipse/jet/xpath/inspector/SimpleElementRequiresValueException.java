// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * The element holds a simple value, so it needs a value to be added.
 */
public class SimpleElementRequiresValueException extends Exception {

	private static final long serialVersionUID = 1L;
}
