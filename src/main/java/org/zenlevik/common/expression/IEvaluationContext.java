package org.zenlevik.common.expression;

/**
 * The variables an expression sees when it is evaluated.
 */
public interface IEvaluationContext {

	public void addVariable(String name, Object value);
}
