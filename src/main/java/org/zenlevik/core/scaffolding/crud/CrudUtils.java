/*
 * Static helpers that turn a DataType model into text fragments for CRUD scaffolding: a
 * primary-key check, a filter for displayable fields, default date and time patterns, statements
 * that link or unlink both sides of a relationship, key-matching expressions, and data store
 * naming. Each method reads only its arguments and the pattern fields, so calls can come in any
 * order.
 */
package org.zenlevik.core.scaffolding.crud;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.type.PrimitiveType;

public class CrudUtils
{
	/**
	 * getDefaultPattern returns these patterns. They are not final, so assigning a new value
	 * changes what later calls return.
	 */
	public static String DEFAULT_DATE_TIME_PATTERN = "MM/dd/yy hh:mm a";
	public static String DEFAULT_DATE_PATTERN = "MM/dd/yyyy";
	public static String DEFAULT_TIME_PATTERN = "h:mm a";
	
	/**
	 * Platform line separator placed between the two statements of relationship text.
	 */
	private static final String NL = System.getProperty("line.separator");

	/**
	 * Returns true at the first primary key found and never returns false. A type with no key
	 * fields, or no fields at all, throws instead.
	 */
	public static boolean ensurePrimaryKey(DataType dataType) {
		for (Field field : dataType.getFields()) {
			if (field.isPrimaryKey()) {
		      return true;
			}	
		}
		throw new RuntimeException("At least one field in the data type must be a primary key.");
	}
	
	/**
	 * Any primitive type not listed here, and any non-primitive type, is treated as not
	 * displayable.
	 */
	public static boolean isFieldDisplayable(Field field)
	{
		if ((field.getDataType().getType().equals(PrimitiveType.DATE))
		    || (field.getDataType().getType().equals(PrimitiveType.DATETIME))
		    || (field.getDataType().getType().equals(PrimitiveType.BOOLEAN))
		    || (field.getDataType().getType().equals(PrimitiveType.DECIMAL))
		    || (field.getDataType().getType().equals(PrimitiveType.IDENTIFIER))
		    || (field.getDataType().getType().equals(PrimitiveType.INTEGER))
		    || (field.getDataType().getType().equals(PrimitiveType.LARGETEXT))
		    || (field.getDataType().getType().equals(PrimitiveType.TEXT))
		    || (field.getDataType().getType().equals(PrimitiveType.TIME)))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * For example, a DATETIME field gives "MM/dd/yy hh:mm a", while a TEXT field gives the empty
	 * string.
	 */
	public static String getDefaultPattern(Field field) {
		if (field.getDataType().getType().equals(PrimitiveType.DATE)) {
			return DEFAULT_DATE_PATTERN;
		} else if (field.getDataType().getType().equals(PrimitiveType.DATETIME)) {
			return DEFAULT_DATE_TIME_PATTERN;
		} else if (field.getDataType().getType().equals(PrimitiveType.TIME)) {
			return DEFAULT_TIME_PATTERN;
		}
		return "";
	}
	
	/**
	 * Emits up to two statements using lowercased type names as variable names. For example, with
	 * Order, items as MANY, Item, and order as ONE, the result is
	 * "order.getItems().remove(item);", then a newline, then "item.setOrder(null);". A MANY side
	 * needs the other type non-null, because its name is read.
	 */
	public static String getBreakRelationshipText(DataType pType, Relationship pRel, DataType cType, Relationship cRel) {
		StringBuilder sb = new StringBuilder();
		if ((pType != null)&&(pRel != null)) {
			sb.append(pType.getName().toLowerCase());
			if (pRel.getCardinality().equals(Cardinality.MANY)) {
				sb.append(".get").append(StringUtils.capitalize(pRel.getName())).append("().remove(").append(cType.getName().toLowerCase()).append(");");
			} else {
				sb.append(".set").append(StringUtils.capitalize(pRel.getName())).append("(null);");
			}
		} 
		if ((cType != null)&&(cRel != null)) {
			// The separator is added only when the parent statement was written, so a one-sided
			// call yields a single line.
			if (sb.length()>0) sb.append(NL);
			sb.append(cType.getName().toLowerCase());
			if (cRel.getCardinality().equals(Cardinality.MANY)) {
				sb.append(".get").append(StringUtils.capitalize(cRel.getName())).append("().remove(").append(pType.getName().toLowerCase()).append(");");
			} else {
				sb.append(".set").append(StringUtils.capitalize(cRel.getName())).append("(null);");
			}
		}
		return sb.toString();
	}

	/**
	 * Mirrors getBreakRelationshipText, but MANY sides add the other variable and single sides set
	 * it. The same example yields "order.getItems().add(item);" and "item.setOrder(order);".
	 */
	public static String getCreateRelationshipText(DataType pType, Relationship pRel, DataType cType, Relationship cRel) {
		StringBuilder sb = new StringBuilder();
		if ((pType != null)&&(pRel != null)) {
			sb.append(pType.getName().toLowerCase());
			if (pRel.getCardinality().equals(Cardinality.MANY)) {
				sb.append(".get").append(StringUtils.capitalize(pRel.getName())).append("().add(").append(cType.getName().toLowerCase()).append(");");
			} else {
				sb.append(".set").append(StringUtils.capitalize(pRel.getName())).append("(").append(cType.getName().toLowerCase()).append(");");
			}
		} 
		if ((cType != null)&&(cRel != null)) {
			if (sb.length()>0) sb.append(NL);
			sb.append(cType.getName().toLowerCase());
			if (cRel.getCardinality().equals(Cardinality.MANY)) {
				sb.append(".get").append(StringUtils.capitalize(cRel.getName())).append("().add(").append(pType.getName().toLowerCase()).append(");");
			} else {
				sb.append(".set").append(StringUtils.capitalize(cRel.getName())).append("(").append(pType.getName().toLowerCase()).append(");");
			}
		}
		return sb.toString();
	}

	/**
	 * Key fields are joined with " and ". For example, alias e with keys id and ver gives "e.id =
	 * ${id} and e.ver = ${ver}". With no keys the result is empty.
	 */
	public static String generatePrimaryKeyWhereClause(DataType dataType, String entityAlias)
	{
		StringBuilder buffer = new StringBuilder();
		for (Field field : dataType.getFields()) {
			if (field.isPrimaryKey()) {
				if (buffer.length()>0) buffer.append(" and ");
				buffer.append(entityAlias).append(".").append(field.getName()).append(" = ${").append(field.getName()).append("}");
			}
		}
		return buffer.toString();
	}
	
	/**
	 * The iteration variable is the lowercased type name plus "s". For example, Order with key id
	 * gives "orders.id == idKey".
	 */
	public static String generatePrimaryKeySearchExpression(DataType dataType)
	{
		StringBuilder buffer = new StringBuilder();

		for (Field field : dataType.getFields()) {
			if (field.isPrimaryKey()) {
				if (buffer.length()>0) buffer.append(" && ");
				buffer.append(dataType.getName().toLowerCase()+"s").append(".").append(field.getName()).append(" == ").append(field.getName()+"Key");
			}
		}
		return buffer.toString();
	}
  
	/**
	 * Rethrows the checked PersistenceException unchecked, so callers need no throws clause.
	 */
	public static DataStore getDataStore(DataType dataType) {
		try
		{
			return dataType.getDataStore();
		} catch (PersistenceException x) {
			throw new RuntimeException("Unable to get data access object.", x);
		}
	}
	
	/**
	 * Falls back to the type name plus "DAO" when no data store is set, so Order becomes OrderDAO.
	 */
	public static String getDataStoreName(DataType dataType) {	
		String dataStoreName = null;
		try
		{
			if (dataType.getDataStore() != null) {
				dataStoreName = dataType.getDataStore().getName();
			} else {
				dataStoreName = dataType.getName() + "DAO";
			}
		} catch (PersistenceException x) {
			throw new RuntimeException("Unable to get data access object name.", x);
		}
		return dataStoreName;
	}

	public static String getDataTypeName(DataType dataType) {
		return dataType.getName();
	}
}
