package org.zenlevik.core.generate.snippet.function;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.snippet.AbstractSnippetExpression;
import org.zenlevik.core.generate.snippet.SnippetContext;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

/**
 * Expression responsible for evaluating Snippet Functions in the
 * Model Generation Snippet language.
 * <br />
 * Functions are registered through the <b>org.zenlevik.core.generate.generationFunctions</b> extension.
 */
public class FunctionSnippetExpression extends AbstractSnippetExpression {

    private IFunctionInvoker functionInvoker;

    private String[] parameters;

    String functionName;

    /**
     * Parsing and the function lookup happen at construction, so an unknown function fails when
     * the snippet is first resolved, not when it is evaluated.
     */
    public FunctionSnippetExpression(String snippetText){
        super(snippetText);
        parse(snippetText);
    }

    public Object evaluate(SnippetContext snippetContext){
        try{
            // Parameters are evaluated again on each call, so variables reflect the context at
            // evaluation time.
            return functionInvoker.invoke(snippetContext, getParameterValues(snippetContext));
        }
        catch(Exception e){
            // Runtime exceptions pass through unwrapped. Only checked exceptions get the function
            // name added.
            if(e instanceof RuntimeException){
                throw (RuntimeException)e;
            }
            throw new RuntimeException("Error evaluating function: " + functionName, e);
        }
    }

    protected void parse(String snippetText){

        // Validate that the function call text conforms to a basic pattern.
        int parametersStartIndex = snippetText.indexOf("(");
        if(parametersStartIndex == -1){
            throw new RuntimeException("Function call has no start paren: " + snippetText);
        }
        // The name comes before the first "(" and the parameters run up to the last ")". For
        // example, "concat('a', $x)" gives name "concat" with parameters "'a'" and "$x". Text
        // after the last ")" is ignored.
        int parametersEndIndex = snippetText.lastIndexOf(")");
        if(parametersEndIndex == -1){
            throw new RuntimeException("Function call has no end paren: " + snippetText);
        }

        // Get the function name, which precedes the start parentheses.
        String newFunctionName = snippetText.substring(0, parametersStartIndex).trim();
        if(StringUtils.isBlank(newFunctionName)){
            throw new RuntimeException("Function call has no function name: " + snippetText);
        }
        functionName = newFunctionName;

        // Then, parse out the parameters. Split them on commas and then trim the text.
        String parameterText = snippetText.substring(parametersStartIndex + 1, parametersEndIndex);
        if(!StringUtils.isBlank(parameterText)){
            // Splitting happens on every comma, so no parameter may contain one, neither inside
            // quotes nor inside a nested call.
            parameters = parameterText.split(",");
            for(int i = 0; i < parameters.length; i++){
                parameters[i] = parameters[i].trim();
            }
        }
        else{
            parameters = new String[0];
        }

        // Locate the function.
        functionInvoker = FunctionRegistry.getInstance().getFunctionInvoker(functionName);

        // Quit after we've loaded the function name from the map.
        if(functionInvoker == null){
            throw new RuntimeException("No function registered with name: " + functionName
                    + " for function call: " + snippetText);
        }
    }

    /**
     * Evaluate the parameters.
     *
     * @param snippetContext the snippet context in which the function is being evaluated.
     * @return an array of Object instances containing the evaluated parameters.
     */
    public Object[] getParameterValues(SnippetContext snippetContext){
        Object[] parameterValues = new Object[parameters.length];
        for(int i = 0; i < parameters.length; i++){
            parameterValues[i] = evaluateParameter(snippetContext, parameters[i]);
        }
        return parameterValues;
    }

    /**
     * Evaluate the value of a single parameter in the specified context.
     *
     * @param snippetContext the snippet context in which the function is being evaluated.
     * @return an Object instance containing the evaluated parameter value.
     */
    public Object evaluateParameter(SnippetContext snippetContext, String parameterText){
        // Quoted text is a literal with its quotes removed, so 'abc' gives abc.
        if(parameterText.startsWith("'") && parameterText.endsWith("'")){
            return parameterText.substring(1, parameterText.length() - 1);
        }
        else if(parameterText.startsWith("$")){
            return evaluateVariable(snippetContext, parameterText);
        }
        else{
            // Anything else, including bare numbers, is treated as a nested function call.
            return evaluateFunction(snippetContext, parameterText);
        }
    }

    /**
     * Attempt to evaluate a variable.
     *
     * @param snippetContext the snippet context in which the function is being evaluated.
     * @return an Object containing the value of the variable.
     */
    public Object evaluateVariable(SnippetContext snippetContext, String parameterText){
        // The text goes back through SnippetRegistry, which resolves it with whichever factory
        // accepts it or returns it as plain text.
        return SnippetRegistry.getInstance().getObjectAttribute(
                snippetContext.getGenerationContext(),snippetContext.getCurrentGenerator(), parameterText);
    }

    /**
     * Attempt to evaluate a function within a function
     *
     * @param snippetContext the snippet context in which the function is being evaluated.
     * @return an Object containing the value of the function.
     */
    public Object evaluateFunction(SnippetContext snippetContext, String parameterText){
        StringBuilder buffer = new StringBuilder();
        // For example, upper('a') becomes $function{upper('a')}, so it goes through the registry
        // and its cache like any top-level snippet text.
        buffer.append("$function{").append(parameterText).append("}");
        return SnippetRegistry.getInstance().getObjectAttribute(
                snippetContext.getGenerationContext(), snippetContext.getCurrentGenerator(), buffer.toString());
    }
}
