/*
 * Instantiates model objects for the package built by ZenlevikModelPackage through its registered
 * implementation classes, and reads and writes enum values by constant name.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The EMF factory of the zenlevik package: creates the implementation class of each EClass and
 * converts the model enums to and from their names.
 */
public class ZenlevikFactoryImpl extends EFactoryImpl {

	@Override
	public EObject create(EClass eClass) {
		// Abstract EClasses have no implementation registered, so asking for one ends in the
		// exception below.
		Class<? extends EObject> implementation = ZenlevikModelPackage.getImplementation(eClass);
		if (implementation == null) {
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			// Requires a no-argument constructor; eSetClass then binds the new object to the
			// EClass whose features its get and set methods look up by name.
			EObject object = implementation.getDeclaredConstructor().newInstance();
			((InternalEObject) object).eSetClass(eClass);
			return object;
		} catch (ReflectiveOperationException x) {
			throw new IllegalStateException("Cannot create " + eClass.getName(), x); //$NON-NLS-1$
		}
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object createFromString(EDataType eDataType, String literal) {
		Class<?> instanceClass = eDataType.getInstanceClass();
		if (instanceClass != null && instanceClass.isEnum()) {
			// An unknown name makes Enum.valueOf throw IllegalArgumentException; the default
			// literal "SESSION" becomes the Scope constant of that name.
			return literal == null ? null : Enum.valueOf((Class<? extends Enum>) instanceClass, literal);
		}
		return super.createFromString(eDataType, literal);
	}

	@Override
	public String convertToString(EDataType eDataType, Object value) {
		if (value instanceof Enum) {
			// Writes the constant name, the same form createFromString reads back.
			return ((Enum<?>) value).name();
		}
		return super.convertToString(eDataType, value);
	}
}
