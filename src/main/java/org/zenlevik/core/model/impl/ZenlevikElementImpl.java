package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;

/**
 * Base of all model objects: features are stored dynamically and read by name.
 */
public class ZenlevikElementImpl extends DynamicEObjectImpl implements IZenlevikElement {

	public Core getRootCore() {
		Core root = null;
		EObject object = this;
		while (object != null) {
			if (object instanceof Core) {
				root = (Core) object;
			}
			object = object.eContainer();
		}
		return root;
	}

	/**
	 * @param name A feature name of this object's EClass
	 * @return The value of the feature
	 */
	protected Object get(String name) {
		return eGet(feature(name));
	}

	/**
	 * @param name A feature name of this object's EClass
	 * @param value The new value of the feature
	 */
	protected void set(String name, Object value) {
		eSet(feature(name), value);
	}

	/**
	 * @param name A boolean feature name
	 * @return The value of the feature
	 */
	protected boolean flag(String name) {
		Object value = get(name);
		return value instanceof Boolean && ((Boolean) value).booleanValue();
	}

	/**
	 * @param name A many-valued feature name
	 * @return The live list of the feature
	 */
	@SuppressWarnings("unchecked")
	protected <T> EList<T> list(String name) {
		return (EList<T>) eGet(feature(name));
	}

	private EStructuralFeature feature(String name) {
		EStructuralFeature feature = eClass().getEStructuralFeature(name);
		if (feature == null) {
			throw new IllegalArgumentException(eClass().getName() + " has no feature " + name); //$NON-NLS-1$
		}
		return feature;
	}

	/**
	 * @param elements Named model elements
	 * @param name A name
	 * @return The first element whose "name" feature equals the name, or null
	 */
	protected static <T extends EObject> T findByName(EList<T> elements, String name) {
		for (T element : elements) {
			EStructuralFeature feature = element.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			if (feature != null && name != null && name.equals(element.eGet(feature))) {
				return element;
			}
		}
		return null;
	}
}
