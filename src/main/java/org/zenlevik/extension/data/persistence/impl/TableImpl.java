/*
 * Keeps a table binding's name and schema under the keys "name" and "schema".
 */
package org.zenlevik.extension.data.persistence.impl;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.Table;

/**
 * A table binding.
 */
public class TableImpl extends ZenlevikElementImpl implements Table {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	/**
	 * The schema goes under its own key, beside the name.
	 */
	public void setSchema(String schema) {
		set("schema", schema); //$NON-NLS-1$
	}
}
