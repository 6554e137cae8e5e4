package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.ComplexDataType;

/**
 * A type object that refers to a data type.
 */
public class ComplexDataTypeImpl extends ZenlevikElementImpl implements ComplexDataType {

	public boolean isPrimitive() {
		return false;
	}

	public DataType getType() {
		return (DataType) get("type"); //$NON-NLS-1$
	}

	public void setType(DataType type) {
		set("type", type); //$NON-NLS-1$
	}
}
