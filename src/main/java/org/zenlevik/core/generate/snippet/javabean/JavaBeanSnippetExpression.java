package org.zenlevik.core.generate.snippet.javabean;

import java.lang.reflect.InvocationTargetException;

import org.zenlevik.core.generate.snippet.AbstractSnippetExpression;
import org.zenlevik.core.generate.snippet.SnippetContext;

/**
 * A JavaBean snippet expression that returns a property of a variable using a
 * conventional JavaBean dot notation series of property accessor calls.
 */
public class JavaBeanSnippetExpression extends AbstractSnippetExpression {

    /** An instance of the property resolver. */
    private CachedPropertyResolver propertyResolver;

    /**
     * Construct a new JavaBean snippet expression.
     * 
     * @param javaBeanText
     *            the JavaBean snippet expression text.
     */
    public JavaBeanSnippetExpression(String javaBeanText) {
        super(javaBeanText);
    }

    /**
     * Return the property resolver of this expression. Lazy initialize
     * the property resolver when needed.
     */
    protected CachedPropertyResolver getPropertyResolver() {
        // Created once per expression, so its cached getters are reused across evaluations of the
        // same text.
        if (propertyResolver == null) {
            propertyResolver = new CachedPropertyResolver();
        }
        return propertyResolver;
    }

    @Override
    public Object evaluate(SnippetContext snippetContext) {
        String javaBeanText = getExpressionText();

        String pathRelativeToVariable = null;
        String variableName = javaBeanText;
        // "order.customer.name" splits at the first dot into the variable "order" and the path
        // "customer.name". Text with no dot is only a variable name.
        int index = javaBeanText.indexOf(".");
        if (index > -1) {
            variableName = javaBeanText.substring(0, index);
            pathRelativeToVariable = javaBeanText.substring(index + 1);
        }

        Object variable = snippetContext.getGenerationContext().getVariable(variableName);
        // A missing variable, or a bare name without a path, is returned unchanged, and may be
        // null.
        if ((variable != null) && (pathRelativeToVariable != null)) {
            try {
                // If a getter cannot be found or accessed, or it throws, the error is rethrown
                // unchecked with the snippet text.
                variable = getPropertyResolver().getProperty(variable, pathRelativeToVariable);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unable to evaluate: " + javaBeanText, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Unable to evaluate: " + javaBeanText, e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to evaluate: " + javaBeanText, e);
            }
        }

        return variable;
    }

}
