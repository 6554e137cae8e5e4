// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.transform;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2TemplateLoader;

/**
 * Attaches the template loader of a transformation to a context, until cleanup.
 */
public class TransformContextExtender {

	private final JET2Context context;
	private JET2TemplateLoader loader;

	public TransformContextExtender(JET2Context context) {
		this.context = context;
		context.setExtender(TransformContextExtender.class, this);
	}

	/**
	 * Not kept: running a template needs the loader only.
	 */
	public void setBundleDescriptor(IJETBundleDescriptor bundleDescriptor) {
	}

	public void setLoader(JET2TemplateLoader loader) {
		this.loader = loader;
	}

	public JET2TemplateLoader getLoader() {
		return loader;
	}

	/**
	 * Detaches this extender from its context and forgets the loader.
	 */
	public void cleanup() {
		if (context.getExtender(TransformContextExtender.class) == this) {
			context.setExtender(TransformContextExtender.class, null);
		}
		loader = null;
	}
}
