package org.zenlevik.core.model.type;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * The type of a field or variable.
 */
public interface IType extends IZenlevikElement {

	/**
	 * @return true for a primitive type
	 */
	boolean isPrimitive();
}
