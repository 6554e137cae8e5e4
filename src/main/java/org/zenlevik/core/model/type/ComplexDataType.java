package org.zenlevik.core.model.type;

import org.zenlevik.core.model.data.DataType;

/**
 * A type that refers to a data type.
 */
public interface ComplexDataType extends IType {

	DataType getType();

	void setType(DataType type);
}
