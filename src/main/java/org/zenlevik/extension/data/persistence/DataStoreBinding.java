package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EObject;

/**
 * The persistence binding of a data store, stored as an extension of the data store.
 */
public interface DataStoreBinding extends EObject {

	String getName();

	void setName(String name);

	String getConnectionName();

	void setConnectionName(String connectionName);

	boolean isAllowTableModifications();

	void setAllowTableModifications(boolean allowTableModifications);

	void setShowSQL(boolean showSQL);
}
