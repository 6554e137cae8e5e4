// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

/**
 * A compiled template: writes its text to the writer, reading variables and tags from the context.
 */
public interface JET2Template {

	void generate(JET2Context context, JET2Writer out);
}
