/*
 * Supplies the expression text datenow() as the initial value, whatever the field.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

public class DateInitializer implements Initializer {

	@Override public String getInitialValue(Field field) {
		return "datenow()";				
	
	}

}
