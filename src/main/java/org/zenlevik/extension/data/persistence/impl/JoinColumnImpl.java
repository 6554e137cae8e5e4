/*
 * Stores a join column's name and its nullable flag under the keys "name" and "nullable" through
 * the inherited accessors.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.JoinColumn;

/**
 * A join column.
 */
public class JoinColumnImpl extends ZenlevikElementImpl implements JoinColumn {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	/**
	 * The flag is read with the inherited boolean accessor under the same key that setNullable
	 * writes.
	 */
	public boolean isNullable() {
		return flag("nullable"); //$NON-NLS-1$
	}

	public void setNullable(boolean nullable) {
		set("nullable", nullable); //$NON-NLS-1$
	}
}
