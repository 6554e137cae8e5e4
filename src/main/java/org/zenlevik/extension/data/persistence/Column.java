package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EObject;

/**
 * The database column a field is bound to.
 */
public interface Column extends EObject {

	String getName();

	void setName(String name);

	/**
	 * @return The column length, or null when not set
	 */
	Integer getLength();

	void setLength(Integer length);
}
