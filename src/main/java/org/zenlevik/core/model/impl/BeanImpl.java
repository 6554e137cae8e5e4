/*
 * Implements a bean definition whose only property is its name, kept under the key "name" via the
 * inherited helpers.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.bean.Bean;

/**
 * A bean definition.
 */
public class BeanImpl extends ZenlevikElementImpl implements Bean {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}
}
