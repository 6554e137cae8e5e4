package org.zenlevik.extension.data.persistence.impl;

import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.FieldBinding;

/**
 * A field binding: the column of a field (length 255 unless set).
 */
public class FieldBindingImpl extends ZenlevikElementImpl implements FieldBinding {

	public Field getField() {
		return (Field) get("field"); //$NON-NLS-1$
	}

	public void setField(Field field) {
		set("field", field); //$NON-NLS-1$
	}

	/**
	 * @return The column (created, named after the field, if the binding has none)
	 */
	public Column getColumn() {
		Column column = (Column) get("column"); //$NON-NLS-1$
		if (column == null) {
			column = (Column) ZenlevikModelFactory.createInstance(Column.class);
			if (getField() != null) {
				column.setName(getField().getName());
			}
			set("column", column); //$NON-NLS-1$
		}
		return column;
	}
}
