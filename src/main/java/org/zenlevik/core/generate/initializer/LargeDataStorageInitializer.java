/*
 * Builds a quoted string literal from the field name. For example, a field named photo gives
 * "photo_LargeDataStorage" with the quotes included.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

public class LargeDataStorageInitializer implements Initializer {

	@Override public String getInitialValue(Field field) {					
 		return "\"" + field.getName() + "_LargeDataStorage\"";		
	
	}

}
