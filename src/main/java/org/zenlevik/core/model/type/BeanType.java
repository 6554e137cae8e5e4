package org.zenlevik.core.model.type;

import org.zenlevik.core.model.bean.Bean;

/**
 * A type that refers to a bean.
 */
public interface BeanType extends IType {

	Bean getType();

	void setType(Bean type);
}
