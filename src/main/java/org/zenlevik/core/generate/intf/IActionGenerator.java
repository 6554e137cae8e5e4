/*
 * Contract for a generator that collects step generators and yields an Action.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.action.Action;

public interface IActionGenerator
{
	public void addStepGenerator (IStepGenerator stepGenerator);
	
	public Action getAction ();
}
