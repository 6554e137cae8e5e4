package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EObject;

/**
 * The database table a data type is bound to.
 */
public interface Table extends EObject {

	String getName();

	void setName(String name);

	void setSchema(String schema);
}
