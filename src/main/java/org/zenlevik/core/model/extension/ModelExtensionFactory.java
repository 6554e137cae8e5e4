package org.zenlevik.core.model.extension;

/**
 * Gives access to the manager of core extensions.
 */
public class ModelExtensionFactory {

	private static final ModelExtensionManager MANAGER = new ModelExtensionManager();

	/**
	 * @return The extension manager
	 */
	public static ModelExtensionManager getModelExtensionManager() {
		return MANAGER;
	}
}
