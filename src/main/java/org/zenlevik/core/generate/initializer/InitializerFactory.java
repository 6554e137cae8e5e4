/*
 * Chooses a new Initializer for a field by its data type's primitive type. LARGETEXT and TEXT both
 * map to TextInitializer, and a fresh instance is returned on each call.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.type.PrimitiveType;

public class InitializerFactory {

	public static Initializer getInitializer(Field field) {		
		// Each branch dereferences field, its data type and its type, so none of them may be null.
		if (field.getDataType().getType().equals(PrimitiveType.BOOLEAN)) {
			return new BooleanInitializer();
		}
		else if (field.getDataType().getType().equals(PrimitiveType.DATE)) {
			return new DateInitializer();
		}
		else if (field.getDataType().getType().equals(PrimitiveType.DATETIME)) {
			return new DateTimeInitializer();
		}
		else if (field.getDataType().getType().equals(PrimitiveType.DECIMAL)) {
			return new DecimalInitializer();
		}
		else if (field.getDataType().getType().equals(PrimitiveType.IDENTIFIER)) {
			return new IDInitializer();
		}		
		else if (field.getDataType().getType().equals(PrimitiveType.INTEGER)) {
			return new IntegerInitializer();
		}
		else if (field.getDataType().getType().equals(PrimitiveType.LARGEDATA)) {
			return new LargeDataStorageInitializer();
		}	
		else if (field.getDataType().getType().equals(PrimitiveType.LARGETEXT)) {
			return new TextInitializer();
		}	
		else if (field.getDataType().getType().equals(PrimitiveType.TEXT)) {
			return new TextInitializer();
		}			
		// Any other primitive type yields null, so callers must check the result before using it.
		return null;	
	}
}
