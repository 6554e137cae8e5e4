/*
 * Contract for registering a Core change against a root Container, then reading back the Core and
 * two containers.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;

public interface ICoreGenerator
{
	public void registerCoreChange (Core core, Container rootContainer);
	
	public Container getIndexedContainer ();
	
	public Container getParentContainer ();
	
	public Core getCore ();
}
