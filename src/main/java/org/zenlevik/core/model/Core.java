package org.zenlevik.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.persistence.PersistenceException;

/**
 * A named model object that can be created in a container and saved.
 */
public interface Core extends IZenlevikElement {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	/**
	 * Creates this core in the given container: a top-level core gets its own file in a folder or
	 * project, a nested core is added to its parent core, which is then saved.
	 * @param container The container
	 * @throws PersistenceException If the core cannot be written
	 */
	void create(Container container) throws PersistenceException;

	/**
	 * Saves the file holding this core (deferred in batch mode).
	 * @throws PersistenceException If the core was never created or cannot be written
	 */
	void save() throws PersistenceException;

	/**
	 * @return true once the core has been created
	 */
	boolean isPersisted();

	/**
	 * @return The reference of this core
	 */
	ICoreReference getReference();

	/**
	 * @return The reference of the project holding this core
	 */
	IReference getProjectReference();

	/**
	 * @return The reference of the container this core was created in
	 */
	IReference getIndexedParentReference();

	/**
	 * @return The container this core lives in (folder, project or parent core)
	 */
	Container getParent();

	/**
	 * @return The model extensions stored with this core
	 */
	EList<EObject> getExtensions();

	/**
	 * @param extensionClass The extension type
	 * @return The first extension of the given type, or null
	 */
	EObject getExtension(Class<?> extensionClass);
}
