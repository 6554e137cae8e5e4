// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.taglib;

/**
 * A tag or an XPath expression failed. Unchecked, since compiled templates declare no exceptions.
 */
public class JET2TagException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JET2TagException(String message) {
		super(message);
	}

	public JET2TagException(String message, Throwable cause) {
		super(message, cause);
	}
}
