/*
 * Keeps a data store's persistence settings as keyed values through the inherited get, set and
 * flag: its name, its connection name, whether tables may be modified and whether SQL is shown.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.DataStoreBinding;

/**
 * The persistence binding of a data store.
 */
public class DataStoreBindingImpl extends ZenlevikElementImpl implements DataStoreBinding {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public String getConnectionName() {
		return (String) get("connectionName"); //$NON-NLS-1$
	}

	public void setConnectionName(String connectionName) {
		set("connectionName", connectionName); //$NON-NLS-1$
	}

	public boolean isAllowTableModifications() {
		return flag("allowTableModifications"); //$NON-NLS-1$
	}

	/**
	 * Written under the same key that isAllowTableModifications reads through flag, so the two
	 * keys must stay equal.
	 */
	public void setAllowTableModifications(boolean allowTableModifications) {
		set("allowTableModifications", allowTableModifications); //$NON-NLS-1$
	}

	public void setShowSQL(boolean showSQL) {
		set("showSQL", showSQL); //$NON-NLS-1$
	}
}
