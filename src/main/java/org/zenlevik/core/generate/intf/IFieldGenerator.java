/*
 * Contract for a field generator whose only member returns a DataType.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.data.DataType;

public interface IFieldGenerator
{
	public DataType getDataType ();
}
