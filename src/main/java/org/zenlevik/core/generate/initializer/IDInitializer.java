/*
 * Supplies the expression text guid() as the initial value, ignoring the field.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

public class IDInitializer implements Initializer {

	@Override public String getInitialValue(Field field) {		
 		return "guid()";		
	}

}
