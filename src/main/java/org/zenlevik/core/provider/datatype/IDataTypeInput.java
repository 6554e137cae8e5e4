package org.zenlevik.core.provider.datatype;

/**
 * An input a data type is created from (e.g. a table or a class), with its target package.
 */
public interface IDataTypeInput {

	/**
	 * @return The model package of the data type to create, or null if unknown
	 */
	String getPackageName();
}
