/*
 * Gives every field the initial value text false, ignoring the field passed.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

public class BooleanInitializer implements Initializer {

	@Override public String getInitialValue(Field field) {
		return "false";
			
	}

}
