/*
 * A menu or toolbar action configured entirely from its plugin.xml class attribute. The platform
 * calls setInitializationData with the text after the colon, and that text is looked up as a
 * generation application. The application's user interface, resource and context ids are then
 * copied into the inherited invoker that runs it.
 */
package org.zenlevik.core.generate.host;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.execute.GenerationToolbarActionInvoker;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;

/**
 * A contributing plug-in's menu/toolbar action that runs a generation application: class="...ApplicationAction:appId".
 */
public class ApplicationAction extends GenerationToolbarActionInvoker implements IExecutableExtension {

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		// The extension registry passes a "class:param" suffix as a String, which is why the cast
		// holds. Only the application named there configures the action.
		IGenerationApplication application = PluginGenerationRepository.getInstance().getGenerationApplication((String) data);
		setUserInterfaceId(application.getUserInterfaceId());
		setResourceId(application.getResourceId());
		setContextId(application.getContextId());
	}
}
