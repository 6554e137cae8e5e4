// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.transform.TransformContextExtender;
import org.osgi.framework.BundleException;

/**
 * Runs template operations. A runner finds templates through the loader that the context's
 * TransformContextExtender holds.
 */
public final class JET2TemplateManager {

	public interface ITemplateOperation {

		void run(ITemplateRunner templateRunner);
	}

	public interface ITemplateRunner {

		/**
		 * Runs the template at the path with the context, writing to out.
		 */
		void generate(String templatePath, JET2Context context, JET2Writer out);
	}

	private JET2TemplateManager() {
	}

	/**
	 * Runs the operation once. When the OSGi platform is running, every plug-in id must name an installed
	 * bundle.
	 */
	public static void run(String[] pluginIds, ITemplateOperation operation) throws BundleException {
		if (Platform.isRunning()) {
			for (String pluginId : pluginIds) {
				if (Platform.getBundle(pluginId) == null) {
					throw new BundleException("JET template bundle not installed: " + pluginId); //$NON-NLS-1$
				}
			}
		}
		operation.run(new ITemplateRunner() {

			public void generate(String templatePath, JET2Context context, JET2Writer out) {
				TransformContextExtender extender = (TransformContextExtender) context.getExtender(TransformContextExtender.class);
				JET2TemplateLoader loader = extender == null ? null : extender.getLoader();
				if (loader == null) {
					throw new JET2TagException("No template loader set on the context for " + templatePath); //$NON-NLS-1$
				}
				JET2Template template = loader.getTemplate(templatePath);
				if (template == null) {
					throw new JET2TagException("Template not found: " + templatePath); //$NON-NLS-1$
				}
				template.generate(context, out);
			}
		});
	}
}
