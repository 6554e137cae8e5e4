package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;

/**
 * A data store (data access object): the data types it serves and its named queries.
 */
public interface DataStore extends Core, Container {

	String getName();

	boolean isPersisted();

	/**
	 * @return The data types of this store (references to their own files)
	 */
	EList<DataType> getDataTypes();

	/**
	 * @return The named queries, stored in this data store's file
	 * @throws PersistenceException If they cannot be read
	 */
	EList<NamedQuery> getNamedQueries() throws PersistenceException;
}
