package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.impl.ZenlevikModelPackage;

/**
 * Creates model objects from their interface type.
 */
public class ZenlevikModelFactory {

	/**
	 * @param type A model interface (e.g. DataType.class)
	 * @return A new, unsaved model object of that type
	 */
	public static EObject createInstance(Class<?> type) {
		EClass eClass = ZenlevikModelPackage.getEClass(type);
		if (eClass == null) {
			throw new IllegalArgumentException("Not a model type: " + type.getName()); //$NON-NLS-1$
		}
		return ZenlevikModelPackage.getPackage().getEFactoryInstance().create(eClass);
	}
}
