// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

/**
 * Maps a template path (as named in a generation descriptor) to a compiled template; null when unknown.
 */
public interface JET2TemplateLoader {

	JET2Template getTemplate(String templatePath);
}
