package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.type.BeanType;

/**
 * A type object that refers to a bean.
 */
public class BeanTypeImpl extends ZenlevikElementImpl implements BeanType {

	public boolean isPrimitive() {
		return false;
	}

	public Bean getType() {
		return (Bean) get("type"); //$NON-NLS-1$
	}

	public void setType(Bean type) {
		set("type", type); //$NON-NLS-1$
	}
}
