package org.zenlevik.common.expression;

import groovy.lang.Binding;

/**
 * An evaluation context held in a Groovy binding.
 */
public class EvaluationContext implements IEvaluationContext {

	private final Binding binding = new Binding();

	public void addVariable(String name, Object value) {
		binding.setVariable(name, value);
	}

	public Binding getBinding() {
		return binding;
	}
}
