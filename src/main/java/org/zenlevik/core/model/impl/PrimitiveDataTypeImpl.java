/*
 * Implements the primitive type object, which wraps a PrimitiveType value kept under the key
 * "type".
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;

/**
 * A primitive type object.
 */
public class PrimitiveDataTypeImpl extends ZenlevikElementImpl implements PrimitiveDataType {

	/**
	 * Always true, unlike the bean and complex data type wrappers, whose isPrimitive returns
	 * false.
	 */
	public boolean isPrimitive() {
		return true;
	}

	public PrimitiveType getType() {
		return (PrimitiveType) get("type"); //$NON-NLS-1$
	}

	public void setType(PrimitiveType type) {
		set("type", type); //$NON-NLS-1$
	}
}
