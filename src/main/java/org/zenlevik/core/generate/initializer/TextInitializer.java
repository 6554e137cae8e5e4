package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.generate.util.DataTypeUtils;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;

public class TextInitializer implements Initializer {

	/**
	 * The field's root core must be a DataType or the cast fails. For field "name" the value is
	 * "name_Text" (9 chars). A column length of 4 cuts it to "name". A length of 0 or at least 9
	 * leaves it whole. Quotes are added after truncation, so they never count toward the length.
	 */
	@Override public String getInitialValue(Field field) {		
		// Access the binding of the parent data type
		DataTypeBinding dataTypeBinding = DataTypeUtils.getDataTypeBinding((DataType) field.getRootCore());
		// Access the field binding to get the field length
		FieldBinding fieldBinding = DataTypeUtils.getFieldBinding(dataTypeBinding, field);
		// Set initial value for the field
		String initialValue = field.getName() + "_Text";
		// Check if field length is set on the field binding
		if (fieldBinding != null
				&& (fieldBinding.getColumn().getLength().intValue()) > 0
				&& (fieldBinding.getColumn().getLength().intValue() < initialValue.length())) {
			// Reduce the length since it doesn't fit
			initialValue = initialValue.substring(0, fieldBinding.getColumn().getLength().intValue());			
		}
		// Need to set this as a String
		initialValue = "\"" + initialValue + "\"";		
		return initialValue;
	}

}
