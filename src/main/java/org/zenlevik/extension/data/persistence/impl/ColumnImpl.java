/*
 * Keeps a column's name and length under the keys "name" and "length" through the inherited get
 * and set, and casts them back to String and Integer when read.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.Column;

/**
 * A column binding.
 */
public class ColumnImpl extends ZenlevikElementImpl implements Column {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public Integer getLength() {
		return (Integer) get("length"); //$NON-NLS-1$
	}

	public void setLength(Integer length) {
		set("length", length); //$NON-NLS-1$
	}
}
