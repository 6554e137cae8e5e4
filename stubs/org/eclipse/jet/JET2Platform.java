// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.transform.IJETBundleDescriptor;

/**
 * Entry points of the runtime: the bundle manager and the XPath functions installed besides the core ones.
 */
public final class JET2Platform {

	/**
	 * Extension point through which a plug-in names its template loader class: the plug-in's plugin.xml
	 * (eclipse version 3.2 or later) declares &lt;extension-point id="org.eclipse.jet.transform"&gt; itself, since
	 * org.eclipse.jet is not installed, and contributes &lt;transform templateLoaderClass="..."/&gt; to it.
	 */
	private static final String TRANSFORM_EXTENSION_POINT = "org.eclipse.jet.transform"; //$NON-NLS-1$

	/**
	 * Finds the JET descriptor a plug-in contributes to the extension point org.eclipse.jet.transform.
	 */
	public static final class JETBundleManager {

		/**
		 * Null when the plug-in contributes none, or when no extension registry is running.
		 */
		public IJETBundleDescriptor getDescriptor(String pluginId) {
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			if (registry == null) {
				return null;
			}
			for (IConfigurationElement element : registry.getConfigurationElementsFor(TRANSFORM_EXTENSION_POINT)) {
				final String loaderClass = element.getAttribute("templateLoaderClass"); //$NON-NLS-1$
				if (pluginId.equals(element.getContributor().getName()) && loaderClass != null) {
					return new IJETBundleDescriptor() {

						public String getTemplateLoaderClass() {
							return loaderClass;
						}
					};
				}
			}
			return null;
		}
	}

	private static final JETBundleManager BUNDLE_MANAGER = new JETBundleManager();

	private JET2Platform() {
	}

	public static JETBundleManager getJETBundleManager() {
		return BUNDLE_MANAGER;
	}

	/**
	 * Functions by name; each takes the evaluated arguments (node lists, strings, doubles or booleans).
	 * uppercaseFirst(s): s with its first character upper-cased.
	 */
	public static Map<String, Function<Object[], Object>> getInstalledXPathFunctions() {
		Map<String, Function<Object[], Object>> functions = new HashMap<String, Function<Object[], Object>>();
		functions.put("uppercaseFirst", args -> { //$NON-NLS-1$
			if (args.length != 1) {
				throw new JET2TagException("uppercaseFirst takes one argument"); //$NON-NLS-1$
			}
			String s = XPathEvaluator.string(args[0]);
			return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
		});
		return Collections.unmodifiableMap(functions);
	}
}
