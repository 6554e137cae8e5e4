package org.zenlevik.core.model;

import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A model element that holds cores: a project, a folder, or a core with nested cores.
 */
public interface Container extends IZenlevikElement {

	String getName();

	/**
	 * @param name The child name
	 * @param type The child type
	 * @return A reference to the child of that name and type (check resourceExists), or null
	 */
	ICoreReference getChildReference(String name, ZenlevikType type);

	/**
	 * @return The reference of the project holding this container
	 */
	IReference getProjectReference();

	/**
	 * @return true once the container has been created
	 */
	boolean isPersisted();
}
