// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.transform;

/**
 * What a plug-in declares about its JET templates.
 */
public interface IJETBundleDescriptor {

	/**
	 * Fully qualified name of the plug-in's JET2TemplateLoader implementation.
	 */
	String getTemplateLoaderClass();
}
