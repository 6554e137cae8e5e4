/*
 * Implements a constant with a name and a primitive data type, each stored and read back under its
 * own string key through the inherited get and set helpers.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.variable.Constant;

/**
 * A constant.
 */
public class ConstantImpl extends ZenlevikElementImpl implements Constant {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public PrimitiveDataType getDataType() {
		return (PrimitiveDataType) get("dataType"); //$NON-NLS-1$
	}

	public void setDataType(PrimitiveDataType dataType) {
		set("dataType", dataType); //$NON-NLS-1$
	}
}
