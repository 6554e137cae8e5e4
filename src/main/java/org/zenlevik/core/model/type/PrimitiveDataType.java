package org.zenlevik.core.model.type;

/**
 * A type made of a primitive type.
 */
public interface PrimitiveDataType extends IType {

	PrimitiveType getType();

	void setType(PrimitiveType type);
}
