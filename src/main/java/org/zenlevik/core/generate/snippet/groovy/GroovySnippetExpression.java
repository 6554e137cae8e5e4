package org.zenlevik.core.generate.snippet.groovy;

import org.zenlevik.common.expression.EvaluationContext;
import org.zenlevik.common.expression.Expression;
import org.zenlevik.common.expression.IEvaluationContext;
import org.zenlevik.core.generate.snippet.AbstractSnippetExpression;
import org.zenlevik.core.generate.snippet.SnippetContext;
import org.zenlevik.core.util.JavaUtils;

/**
 * Groovy snippet, which is implemented using the {@link Expression} helper
 * class.
 * <p>
 * The binding that is passed in to the Groovy source context will be populated
 * with all of the variables that have been defined as part of the
 * generation context invoking this snippet.
 * </p>
 */
public class GroovySnippetExpression extends AbstractSnippetExpression {

    /** The expression that evaluates the text of this groovy snippet. */
    private Expression groovyExpression;

    /**
     * Constructs a groovy snippet expression from the Groovy expression text.
     * 
     * @param groovySnippetExpressionText
     *            the Groovy expression text
     */
    public GroovySnippetExpression(String groovySnippetExpressionText) {
        super(groovySnippetExpressionText);
    }

    @Override
    public Object evaluate(SnippetContext snippetContext) {
        // A fresh binding is made on every call, so variables from an earlier evaluation never
        // carry into this one.
        IEvaluationContext groovyContext = new EvaluationContext();
        // The expression object is built once, on first use, and reused. Later calls only swap in
        // the new binding.
        if (groovyExpression == null) {
            String groovyContextName = "generation";
            // The script name comes from the fixed "generation" label, not from the expression
            // text.
            groovyExpression = new Expression(getExpressionText(), groovyContext,
                    JavaUtils.toJavaIdentifier(groovyContextName) + ".groovy");
            groovyExpression.setUseZenlevikFunctions(false);
        } else {
            groovyExpression.setBinding(groovyContext);
        }
        /* Add all variable defined in the context to the groovy context. */
        for (String key : snippetContext.getGenerationContext().getVariables().keySet()) {
            // Each generation variable is copied by name, so the script sees it as a plain Groovy
            // variable.
            groovyContext.addVariable(key, snippetContext.getGenerationContext().getVariable(key));
        }
        try {
            return groovyExpression.evaluate();
        } catch (Exception x) {
            // The trace is printed and the failure is rethrown unchecked, with the script text in
            // the message.
            x.printStackTrace();
            throw new RuntimeException("Error evaluating groovy script: " + getExpressionText(), x);
        }
    }

}
