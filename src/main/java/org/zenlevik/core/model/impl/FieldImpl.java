/*
 * Implements a data type field: the name and primitive data type are stored under string keys, and
 * the primary-key and collection booleans are read through the inherited flag helper and written
 * through set.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.type.PrimitiveDataType;

/**
 * A field of a data type.
 */
public class FieldImpl extends ZenlevikElementImpl implements Field {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public PrimitiveDataType getDataType() {
		return (PrimitiveDataType) get("dataType"); //$NON-NLS-1$
	}

	public void setDataType(PrimitiveDataType dataType) {
		set("dataType", dataType); //$NON-NLS-1$
	}

	public boolean isPrimaryKey() {
		return flag("primaryKey"); //$NON-NLS-1$
	}

	/**
	 * Nothing here ties the two flags together, so a field may be both a primary key and a
	 * collection.
	 */
	public void setPrimaryKey(boolean primaryKey) {
		set("primaryKey", primaryKey); //$NON-NLS-1$
	}

	public boolean isCollection() {
		return flag("collection"); //$NON-NLS-1$
	}

	public void setCollection(boolean collection) {
		set("collection", collection); //$NON-NLS-1$
	}
}
