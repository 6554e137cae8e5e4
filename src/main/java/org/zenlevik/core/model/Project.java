package org.zenlevik.core.model;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.variable.Constant;

/**
 * The model of a workspace project, stored in a file at the project root.
 */
public interface Project extends Core, Container {

	String getName();

	/**
	 * @return The project constants
	 */
	EList<Constant> getConstants();

	/**
	 * @param adapter The adapter type; IContainer or IProject give the workspace project
	 * @return The adapter, or null
	 */
	<T> T getAdapter(Class<T> adapter);
}
