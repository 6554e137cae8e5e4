/*
 * Contract for a generator that exposes a single NamedQuery through one getter.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.data.NamedQuery;

public interface INamedQueryGenerator
{
	public NamedQuery getNamedQuery ();
}
