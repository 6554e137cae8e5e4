package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The persistence binding of a data type, stored as an extension of the data type: its table and
 * one binding per field and relationship (kept in step with the data type when read).
 */
public interface DataTypeBinding extends EObject {

	Table getTable();

	EList<FieldBinding> getFieldBindings();

	EList<RelationshipBinding> getRelationshipBindings();
}
