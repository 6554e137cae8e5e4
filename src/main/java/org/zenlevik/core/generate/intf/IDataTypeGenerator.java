/*
 * Contract for a generator that exposes a single DataType through one getter.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.data.DataType;

public interface IDataTypeGenerator
{
	public DataType getDataType ();
}
