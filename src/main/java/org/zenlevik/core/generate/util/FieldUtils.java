/*
 * Builds model Field objects whose data type is a primitive: the shorter overloads supply a new
 * PrimitiveDataType or a false primary-key flag, and each funnels into the four-argument variant
 * that creates and fills in the field.
 */
package org.zenlevik.core.generate.util;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;

public class FieldUtils {

	public static PrimitiveDataType createPrimitiveDataType(PrimitiveType primitiveType) {
		
		PrimitiveDataType primitiveDataType = (PrimitiveDataType)ZenlevikModelFactory
			.createInstance(PrimitiveDataType.class);
			
		primitiveDataType.setType(primitiveType);
		return primitiveDataType;
	}
	
	public static Field createField(String name, PrimitiveType primitiveType,
			boolean isCollection) {
		
		// Fields created through this overload are never primary keys.
		return createField(name, createPrimitiveDataType(primitiveType), isCollection, false);
	}
	
	public static Field createField(String name, PrimitiveType primitiveType, 
			boolean isCollection, boolean isPrimaryKey) {
		
		return createField(name, createPrimitiveDataType(primitiveType), isCollection, isPrimaryKey);
	}
	
	public static Field createField(String name, PrimitiveDataType dataType, 
			boolean isCollection) {
		
		return createField(name, dataType, isCollection, false);
	}
	
	public static Field createField(String name, PrimitiveDataType dataType, 
			boolean isCollection, boolean isPrimaryKey) {
			
		Field field = (Field)ZenlevikModelFactory.createInstance(Field.class);
			
		field.setName(name);
		// The data type is copied with EcoreUtil, so one PrimitiveDataType can be passed for
		// several fields and each field gets its own copy, leaving the argument itself unattached.
		field.setDataType(EcoreUtil.copy(dataType));
		field.setPrimaryKey(isPrimaryKey);
		field.setCollection(isCollection);
			
		return field;
	}
}
