package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.type.ComplexDataType;

/**
 * A persistent data type: fields and relationships, stored in its own file.
 */
public interface DataType extends Core {

	EList<Field> getFields();

	/**
	 * @param name The field name
	 * @return The field of that name, or null
	 */
	Field getField(String name);

	EList<Relationship> getRelationships();

	/**
	 * @param name The relationship name
	 * @return The relationship of that name, or null
	 */
	Relationship getRelationship(String name);

	DataStore getDataStore() throws PersistenceException;

	void setDataStore(DataStore dataStore);

	/**
	 * @return A new type object that refers to this data type (for variables)
	 */
	ComplexDataType getComplexDataType();

	/**
	 * @return The project model holding this data type
	 */
	Project getProject();
}
