package org.zenlevik.core.model.extension;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikModelFactory;

/**
 * Finds the extensions of cores by type (e.g. the DataTypeBinding of a DataType), creating them on
 * demand in the core's extensions, so they are saved in the core's file.
 */
public class ModelExtensionManager {

	/**
	 * @param core A core
	 * @param extensionType A model extension interface
	 * @return The core's extension of that type, added to the core if it had none
	 */
	public EObject getCoreExtensionByType(Core core, Class<?> extensionType) {
		EObject extension = core.getExtension(extensionType);
		if (extension == null) {
			extension = ZenlevikModelFactory.createInstance(extensionType);
			core.getExtensions().add(extension);
		}
		return extension;
	}
}
