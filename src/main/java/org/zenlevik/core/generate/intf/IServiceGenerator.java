package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.service.zenlevik.ZenlevikService;

/**
 * Exposes the ZenlevikService produced by this generator.
 */
public interface IServiceGenerator
{
	public ZenlevikService getService ();
}
