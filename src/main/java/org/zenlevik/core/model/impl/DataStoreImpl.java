/*
 * Implements a data store core holding lists of data types and named queries. A child is looked up
 * among the cores held in its containment lists by name and type, not among workspace files, so a
 * named query resolves to a reference inside the data store's own file.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A data store, stored in &lt;folder&gt;/&lt;name&gt;.datastore with its named queries.
 */
public class DataStoreImpl extends CoreImpl implements DataStore {

	public EList<DataType> getDataTypes() {
		return list("dataTypes"); //$NON-NLS-1$
	}

	public EList<NamedQuery> getNamedQueries() {
		return list("namedQueries"); //$NON-NLS-1$
	}

	public ICoreReference getChildReference(String name, ZenlevikType type) {
		return ModelResources.getNestedReference(this, name, type);
	}
}
