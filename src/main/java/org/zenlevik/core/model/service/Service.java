package org.zenlevik.core.model.service;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;

/**
 * A service: operations stored in the service's file.
 */
public interface Service extends Core, Container {

	String getName();

	boolean isPersisted();

	/**
	 * @return The operations
	 * @throws PersistenceException If they cannot be read
	 */
	EList<Operation> getOperations() throws PersistenceException;
}
