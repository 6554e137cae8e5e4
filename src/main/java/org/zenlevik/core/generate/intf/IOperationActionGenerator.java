/*
 * Action generator contract that also exposes a ZenlevikServiceOperation.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

public interface IOperationActionGenerator
	extends IActionGenerator
{
	public ZenlevikServiceOperation getOperation ();
}
