// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

/**
 * Text sink of a template. Block tags that buffer their body hand out a nested writer, and copy its
 * content to their own writer in handleBodyContent.
 */
public interface JET2Writer {

	void write(String text);

	JET2Writer newNestedContentWriter();
}
