package org.zenlevik.core.model.variable;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.type.PrimitiveDataType;

/**
 * A named constant of a primitive type.
 */
public interface Constant extends IZenlevikElement {

	String getName();

	void setName(String name);

	PrimitiveDataType getDataType();

	void setDataType(PrimitiveDataType dataType);
}
