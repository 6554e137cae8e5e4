/*
 * Supplies datenow() as the initial value text, ignoring the field passed in.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

public class DateTimeInitializer implements Initializer {

	@Override public String getInitialValue(Field field) {
		return "datenow()";								
	}

}
