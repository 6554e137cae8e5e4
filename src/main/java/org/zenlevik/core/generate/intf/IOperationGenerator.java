package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

/**
 * Exposes the ZenlevikServiceOperation produced by this generator.
 */
public interface IOperationGenerator
{
	public ZenlevikServiceOperation getOperation ();
}
