package org.zenlevik.core.generate.snippet.function;

import org.zenlevik.core.generate.snippet.SnippetContext;

/**
 * Adapts a class to work as a function provider for a
 * {@link FunctionSnippetExpression function snippet expression}.
 *
 */
public interface IFunctionInvoker {

    /**
     * Return the name of the function that can be used to call this
     * function invoker.
     * 
     * @return the name of the function the can be used to call this
     *         function invoker.
     */
    public String getFunctionName();

    /**
     * Invoke this function with the given snippet context and optional
     * parameters.
     * 
     * @param snippetContext
     *            the snippet context in which the function is being
     *            invoked
     * @param parameters
     *            an array of optional parameters
     * @return a result object
     */
    public Object invoke(SnippetContext snippetContext, Object... parameters);

}
