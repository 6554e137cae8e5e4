package org.zenlevik.common.expression;

import groovy.lang.GroovyShell;
import groovy.lang.Script;

/**
 * A Groovy expression, compiled once under its script name and evaluated against the variables of its
 * evaluation context.
 */
public class Expression {

	private final Script script;

	private boolean useZenlevikFunctions = true;

	public Expression(String text, IEvaluationContext context, String scriptName) {
		script = new GroovyShell(Expression.class.getClassLoader()).parse(text, scriptName);
		setBinding(context);
	}

	public void setBinding(IEvaluationContext context) {
		script.setBinding(((EvaluationContext) context).getBinding());
	}

	public void setUseZenlevikFunctions(boolean useZenlevikFunctions) {
		this.useZenlevikFunctions = useZenlevikFunctions;
	}

	public Object evaluate() throws Exception {
		return script.run();
	}
}
