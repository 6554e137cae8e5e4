/*
 * Contract exposing a Step, a string id and a list of next-step strings.
 */
package org.zenlevik.core.generate.intf;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;

public interface IStepGenerator
{
	public List<String> getNextSteps ();
	
	public String getId ();
	
	public Step getStep ();
}
