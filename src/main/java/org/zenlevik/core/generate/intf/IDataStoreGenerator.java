/*
 * Contract for a generator that exposes a single DataStore through one getter.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.data.DataStore;

public interface IDataStoreGenerator
{
	public DataStore getDataStore ();
}
