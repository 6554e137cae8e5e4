package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.data.Field;

/**
 * The binding of a field to a column.
 */
public interface FieldBinding extends EObject {

	Field getField();

	void setField(Field field);

	Column getColumn();
}
