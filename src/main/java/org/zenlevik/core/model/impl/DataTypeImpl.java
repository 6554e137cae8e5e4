/*
 * Implements a data type core that holds fields and relationships, each found by name through the
 * inherited findByName helper, plus a link to its data store. It can wrap itself in a
 * ComplexDataType type object, and it resolves its project model by dereferencing the project
 * reference derived from its file's location.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.persistence.CoreReference;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.type.ComplexDataType;

/**
 * A data type, stored in &lt;folder&gt;/&lt;name&gt;.datatype with its fields, relationships and bindings.
 */
public class DataTypeImpl extends CoreImpl implements DataType {

	public EList<Field> getFields() {
		return list("fields"); //$NON-NLS-1$
	}

	public Field getField(String name) {
		// Missing or duplicate names are handled as findByName handles them; the same applies to
		// getRelationship.
		return findByName(getFields(), name);
	}

	public EList<Relationship> getRelationships() {
		return list("relationships"); //$NON-NLS-1$
	}

	public Relationship getRelationship(String name) {
		return findByName(getRelationships(), name);
	}

	public DataStore getDataStore() {
		return (DataStore) get("dataStore"); //$NON-NLS-1$
	}

	public void setDataStore(DataStore dataStore) {
		set("dataStore", dataStore); //$NON-NLS-1$
	}

	public ComplexDataType getComplexDataType() {
		// A ComplexDataType is created through the model factory on each call and pointed at this
		// data type; the wrapper is not kept on this core.
		ComplexDataType type = (ComplexDataType) ZenlevikModelFactory.createInstance(ComplexDataType.class);
		type.setType(this);
		return type;
	}

	public Project getProject() {
		// Null when the core has no workspace resource or the reference is not a CoreReference; a
		// failed dereference is rethrown as an unchecked exception.
		IReference reference = getProjectReference();
		if (reference instanceof CoreReference) {
			try {
				return (Project) ((CoreReference) reference).dereference();
			} catch (PersistenceException x) {
				throw new RuntimeException(x.getMessage(), x);
			}
		}
		return null;
	}
}
