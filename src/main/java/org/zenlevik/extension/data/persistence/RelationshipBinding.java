package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.data.Relationship;

/**
 * The binding of a relationship: join columns and cascaded operations.
 */
public interface RelationshipBinding extends EObject {

	Relationship getRelationship();

	void setRelationship(Relationship relationship);

	JoinTable getJoinTable();

	EList<CascadeType> getCascadeTypes();
}
