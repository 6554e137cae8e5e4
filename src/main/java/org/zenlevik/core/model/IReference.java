package org.zenlevik.core.model;

/**
 * A reference to a stored model element, identified by its location in the workspace.
 */
public interface IReference {

	/**
	 * @return The name of the referenced element
	 */
	String getName();

	/**
	 * @return The project-relative path of the referenced element, segments joined by '/'
	 */
	String getDisplayPath();
}
