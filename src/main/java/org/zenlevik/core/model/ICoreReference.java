package org.zenlevik.core.model;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.model.persistence.PersistenceException;

/**
 * A reference to a core stored in a workspace project: it loads the core on demand.
 */
public interface ICoreReference extends IReference {

	/**
	 * @return The workspace project holding the core
	 */
	IProject getIProject();

	/**
	 * Loads the referenced core through the shared resource set of the persistence provider.
	 * @return The core
	 * @throws PersistenceException If the core cannot be loaded
	 */
	Core dereference() throws PersistenceException;

	/**
	 * @return true if the workspace resource holding the core exists
	 */
	boolean resourceExists();
}
