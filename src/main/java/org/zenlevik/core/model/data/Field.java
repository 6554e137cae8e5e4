/*
 * Declares the accessors of a data type's field: its name, its primitive data type, and two
 * boolean flags that mark it as a primary key or a collection.
 */
package org.zenlevik.core.model.data;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.type.PrimitiveDataType;

/**
 * A field of a data type.
 */
public interface Field extends IZenlevikElement {

	String getName();

	void setName(String name);

	PrimitiveDataType getDataType();

	void setDataType(PrimitiveDataType dataType);

	boolean isPrimaryKey();

	void setPrimaryKey(boolean primaryKey);

	boolean isCollection();

	void setCollection(boolean collection);
}
