package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;

/**
 * A relationship of a data type; its target and reverse may live in other data type files.
 */
public class RelationshipImpl extends ZenlevikElementImpl implements Relationship {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public Cardinality getCardinality() {
		return (Cardinality) get("cardinality"); //$NON-NLS-1$
	}

	public void setCardinality(Cardinality cardinality) {
		set("cardinality", cardinality); //$NON-NLS-1$
	}

	public DataType getTargetDataType() {
		return (DataType) get("targetDataType"); //$NON-NLS-1$
	}

	public void setTargetDataType(DataType targetDataType) {
		set("targetDataType", targetDataType); //$NON-NLS-1$
	}

	public Relationship getReverseRelationship() {
		return (Relationship) get("reverseRelationship"); //$NON-NLS-1$
	}

	public void setReverseRelationship(Relationship reverseRelationship) {
		set("reverseRelationship", reverseRelationship); //$NON-NLS-1$
	}

	public DataType getParentDataType() {
		return eContainer() instanceof DataType ? (DataType) eContainer() : null;
	}
}
