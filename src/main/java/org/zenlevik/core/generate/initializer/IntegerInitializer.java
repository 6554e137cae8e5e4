package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

/**
 * Ignores the field, so every integer field gets this same literal.
 */
public class IntegerInitializer implements Initializer {

	@Override public String getInitialValue(Field field) {		
		// TODO: For enhancements use format pattern from field to limit valid values.
		return "1000";
	}

}
