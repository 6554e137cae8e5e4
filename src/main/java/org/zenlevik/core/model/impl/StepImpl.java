package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.action.step.Step;

/**
 * A step of an action (named by its EClass).
 */
public class StepImpl extends ZenlevikElementImpl implements Step {

	public String getName() {
		return eClass().getName();
	}
}
