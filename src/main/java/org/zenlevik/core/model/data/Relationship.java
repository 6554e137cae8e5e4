package org.zenlevik.core.model.data;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * A relationship of a data type to a target data type.
 */
public interface Relationship extends IZenlevikElement {

	String getName();

	void setName(String name);

	Cardinality getCardinality();

	void setCardinality(Cardinality cardinality);

	DataType getTargetDataType();

	void setTargetDataType(DataType targetDataType);

	Relationship getReverseRelationship();

	void setReverseRelationship(Relationship reverseRelationship);

	/**
	 * @return The data type holding this relationship
	 */
	DataType getParentDataType();
}
