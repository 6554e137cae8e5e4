package org.zenlevik.core.generate.util;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.java.model.providers.type.DataTypeAdapter;

public class DataTypeUtils {
	
	public static final String JAVA_PREFIX = "java:";

	/**
	 * Matches by relationship name, not identity. The first match wins, and null means no binding
	 * has that name.
	 */
	public static RelationshipBinding getRelationshipBinding(DataTypeBinding dataTypeBinding, 
		Relationship relationship) {
		
		for(RelationshipBinding relationshipBinding : dataTypeBinding.getRelationshipBindings()) {
			if(relationshipBinding.getRelationship().getName().equals(relationship.getName())) {
				return relationshipBinding;
			}
		}
		return null;
	}
	
	public static DataTypeBinding getDataTypeBinding(DataType dataType) {		
		return (DataTypeBinding)ModelExtensionFactory.getModelExtensionManager()
			.getCoreExtensionByType(dataType, DataTypeBinding.class);
	}	
	
	/**
	 * Matches by field name. The first match wins, and null means no binding has that name.
	 */
	public static FieldBinding getFieldBinding(DataTypeBinding dataTypeBinding, Field field) {
		
		for(FieldBinding fieldBinding : dataTypeBinding.getFieldBindings()) {
			if(fieldBinding.getField().getName().equals(field.getName())) {
				return fieldBinding;
			}
		}
		return null;
	}
	
	/**
	 * False when the target type has any required relationship other than the one whose reverse
	 * has this relationship's name. E.g. A to B passes if B's only required relationship points
	 * back to A through it.
	 */
	public static boolean testRelationship(Relationship relationship) {
		
		DataType targetDataType = relationship.getTargetDataType();
		
		for(Relationship relatedRelationship : targetDataType.getRelationships()) {
			
			if((relatedRelationship.getReverseRelationship() == null || 
					!relatedRelationship.getReverseRelationship().getName().equals(relationship.getName())) &&
				isRelationshipRequired(relatedRelationship)) {
				return false;
			}
		}
		
		return true;
	}
	
	public static List<Relationship> getRequiredRelationships(DataType dataType) {
		
		List<Relationship> requiredRelationships = new ArrayList<Relationship>();
		
		for(Relationship relationship : dataType.getRelationships()) {
			if(isRelationshipRequired(relationship)) {
				requiredRelationships.add(relationship);
			}
		}
		
		return requiredRelationships;
	}
	
	/**
	 * Required means this side is ONE, the reverse is MANY, and some join column either names a
	 * primary key field of the parent type or is not nullable.
	 */
	public static boolean isRelationshipRequired(Relationship relationship) {
		
		if(relationship.getCardinality().equals(Cardinality.ONE) && 
				relationship.getReverseRelationship() != null && 
				relationship.getReverseRelationship().getCardinality().equals(Cardinality.MANY)) {
			
			DataTypeBinding dataTypeBinding = DataTypeUtils.getDataTypeBinding(relationship.getParentDataType());
			RelationshipBinding relationshipBinding = DataTypeUtils.getRelationshipBinding(
				dataTypeBinding, relationship);
			 
			DataType parentDataType = relationship.getParentDataType();
			
			// Without a binding of that name there are no join columns: not required.
			if(relationshipBinding == null) {
				return false;
			}
			
			for(JoinColumn joinColumn : relationshipBinding.getJoinTable().getJoinColumns()) {
				
				// The join column name is looked up as a field name on the parent type. A column
				// with no matching field is judged only by nullability.
				Field field = parentDataType.getField(joinColumn.getName());
				if(field != null && field.isPrimaryKey() == true) {
					return true;
				}
				else if(joinColumn.isNullable() == false) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * A relationship with no reverse is never one-to-many.
	 */
	public static boolean isOneToMany(Relationship relationship) {
		if (relationship.getCardinality() == Cardinality.MANY) {
			if (relationship.getReverseRelationship() != null
					&& relationship.getReverseRelationship().getCardinality() == Cardinality.ONE) {
				return true;
			}
		}
		return false;
	}

	public static List<Field> getPrimaryKeys(DataType dataType) {
		List<Field> fields = new ArrayList<Field>();
		for(Field field : dataType.getFields()) {
			if(field.isPrimaryKey()) {
				fields.add(field);
			}
		}
		return fields;
	}
	
	/**
	 * Returns the first key in field order, so composite keys need getPrimaryKeys.
	 */
	public static Field getPrimaryKey(DataType dataType) {
		for(Field field : dataType.getFields()) {
			if(field.isPrimaryKey()) {
				return field;
			}
		}
		return null;
	}

	/**
	 * Check if a string refers to a Java type in a project, like
	 * 'java:com.foo.Bar'
	 *
	 * @param typeName
	 *            a string to be checked
	 * @return true if typeName starts with 'java:', false otherwise
	 */
	public static boolean isJavaType(String typeName) {
		if (typeName != null && typeName.startsWith(JAVA_PREFIX)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Convert a string which references a Java type in a project like
	 * 'java:com.foo.Bar' to a DataType instance.
	 *
	 * @param projectName
	 *            name of the project containing the Java type
	 * @param type
	 *            String which references a Java type in a project like
	 *            'java:com.foo.Bar'
	 * @return a DataTypeAdapter for the Java type, or null if type is null
	 */
	public static DataType convertToAdaptedJavaType(String projectName, String type) {
		if (type == null) {
			return null;
		}

		// The prefix is optional: "java:com.foo.Bar" and "com.foo.Bar" give the same adapter.
		if (type.startsWith(JAVA_PREFIX)) {
			type = type.substring(JAVA_PREFIX.length());
		}

		return new DataTypeAdapter(projectName, type);
	}

	/**
	 *
	 * @param type
	 *            String to be converted
	 * @return PrimitiveType or null if the string can't be converted to a
	 *         primitive
	 */
	public static PrimitiveType convertToPrimitive(String type) {
		PrimitiveType primitiveType = null;
		// attempt to find by literal
		primitiveType = PrimitiveType.get(type);
		// if not found lets do some additional parsing for the case of standard java names
		if (primitiveType == null) {
			if (type.equalsIgnoreCase("string")) {
				return PrimitiveType.TEXT;
			} else if (type.equalsIgnoreCase("int") || type.equalsIgnoreCase("Integer")
					|| type.equalsIgnoreCase("long") || type.equalsIgnoreCase("short")) {
				return PrimitiveType.INTEGER;
			}
		}

		return primitiveType;
	}
}
