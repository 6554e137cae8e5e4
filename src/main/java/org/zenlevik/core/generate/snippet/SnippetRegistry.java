package org.zenlevik.core.generate.snippet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.snippet.function.FunctionSnippetFactory;
import org.zenlevik.core.generate.snippet.groovy.GroovySnippetFactory;
import org.zenlevik.core.generate.snippet.javabean.JavaBeanSnippetFactory;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;

/**
 * Central location for registering, locating and handling all Snippet Expressions.
 */
public class SnippetRegistry {

    /**
     * Created eagerly when the class loads. All callers share this instance and its cache.
     */
    private static SnippetRegistry instance = new SnippetRegistry();

    private Map<String, ISnippetExpression> snippetExpressions = new HashMap<String, ISnippetExpression>();

    private List<ISnippetFactory> snippetFactories = new ArrayList<ISnippetFactory>();

    /**
     * Private constructor, does not get called directly by clients.
     */
    private  SnippetRegistry() {
        // Order matters: the first factory that returns an expression wins, so function syntax is
        // tried before JavaBean and then Groovy.
        snippetFactories.add(new FunctionSnippetFactory());
        snippetFactories.add(new JavaBeanSnippetFactory());
        snippetFactories.add(new GroovySnippetFactory());
    }

    /**
     * Provide access to the registry object itself.
     */
    public static SnippetRegistry getInstance() {
        return instance;
    }

    /**
     * The cache key is the exact snippet text, including case and whitespace. Text that no factory
     * accepts is not cached, so plain values query every factory on each call.
     */
    public ISnippetExpression getSnippetExpression(String snippetText){
        ISnippetExpression _snippetExpression = null;

        // If there is a cached Snippet Expression, use it.
        _snippetExpression = snippetExpressions.get(snippetText);

        // Locate the Snippet Expression by asking the registered
        // Snippet Factories to produce one.
        if(_snippetExpression == null){
            for(ISnippetFactory snippetFactory : snippetFactories){
                _snippetExpression = snippetFactory.getSnippetExpression(snippetText);
                if(_snippetExpression != null){
                    break;
                }
            }
            // If the Snippet Factories produced a Snippet Expression
            // and caching is enabled, store it for later retrieval.
            if(_snippetExpression != null){
                // Expressions that are not cacheable are rebuilt from the factories on every
                // lookup.
                if(_snippetExpression.isCacheable()){
                    snippetExpressions.put(snippetText, _snippetExpression);
                }
            }
        }

        return _snippetExpression;
    }

    public Core getCoreAttribute(IGenerationContext context,
            IGenerator currentGenerator, String text) {

        // A String result is treated as a variable name and looked up in the context. For example,
        // plain text "myCore" returns the variable myCore cast to Core. Any other non-null type
        // that is not a Core throws.
        Object coreOrCoreName = getObjectAttribute(context, currentGenerator, text);
        if(coreOrCoreName instanceof String){
            return (Core) context.getVariable((String) coreOrCoreName);
        } else if(coreOrCoreName instanceof Core){
            return (Core) coreOrCoreName;
        } else if(coreOrCoreName == null){
            return null;
        } else {
            throw new RuntimeException("Expected a core name or an actual core object but got this instead: "
                + coreOrCoreName.getClass().getName());
        }
    }

    public Object evaluate(ISnippetExpression expression, IGenerationContext generationContext,
            IGenerator currentGenerator) {

        // A null expression yields null without evaluating anything.
        Object attributeValue = null;

        // If the value is a Snippet Expression, evaluate the context.
        if(expression != null){
            // A new context is built for each evaluation.
            SnippetContext snippetContext = new SnippetContext(generationContext, currentGenerator);
            attributeValue = expression.evaluate(snippetContext);
        }

        return attributeValue;
    }

    /**
     * Provide generation context support that loads the attribute and assesses whether
     * it contains a snippet or value. If it contains a snippet, the snippet is evaluated
     * in the context. It is assumed that the object returned is the correct object type.
     *
     * @param context the generation context in which the snippet is being currently evaluated.
     * @param currentGenerator the current generator being used when evaluating the snippet.
     */
    public Object getObjectAttribute(IGenerationContext context, IGenerator currentGenerator, String text) {

        Object attributeValue = null;

        // If there is a snippet expression, evaluate it.
        ISnippetExpression expression = getSnippetExpression(text);
        if(expression != null){
            attributeValue = evaluate(expression, context, currentGenerator);
        }
        else{
            // Text that no factory recognises is returned unchanged as a String.
            attributeValue = text;
        }

        return attributeValue;
    }

    public String getTextAttribute(IGenerationContext context, IGenerator currentGenerator, String possibleSnippetText) {

        String newText = possibleSnippetText;

        // If there is a snippet expression, evaluate it.
        ISnippetExpression expression = getSnippetExpression(possibleSnippetText);
        if(expression != null){
            // The snippet must evaluate to a String or null, otherwise the cast fails.
            newText = (String)evaluate(expression, context, currentGenerator);
        }

        return newText;
    }

    public PrimitiveType getPrimitiveType(IGenerationContext context, IGenerator currentGenerator, String primitiveTypeText) {

        PrimitiveType primitiveType = null;

        // If there is a snippet expression, evaluate it.
        ISnippetExpression expression = getSnippetExpression(primitiveTypeText);
        if(expression != null){
            Object attributeValue = evaluate(expression, context, currentGenerator);
            if(attributeValue instanceof PrimitiveDataType){
                // A PrimitiveDataType result is reduced to its PrimitiveType, which is read from a
                // copy of it.
                attributeValue = EcoreUtil.copy((PrimitiveDataType)attributeValue).getType();
            }

            if(!(attributeValue instanceof PrimitiveType)){
                throw new RuntimeException("Expected primitive type but found: "
                    + (attributeValue == null ? null : attributeValue.getClass().getName()));
            }

            primitiveType = (PrimitiveType)attributeValue;
        }
        else{
            // Text that is not a snippet is looked up as a PrimitiveType literal name.
            primitiveType = PrimitiveType.get(primitiveTypeText);
        }

        return primitiveType;
    }

    /**
     * Provide generation context support that loads the attribute and assesses whether
     * it contains a snippet or value. If it contains a snippet, the snippet is evaluated
     * in the context.
     *
     * @param context the generation context in which the snippet is being currently evaluated.
     * @param currentGenerator the current generator being used when evaluating the snippet.
     * @param booleanText the text representation of the boolean.
     * @param defaultValue the default value if none found
     */
    public Boolean getBooleanAttribute(IGenerationContext context, IGenerator currentGenerator, String booleanText, boolean defaultValue) {


        ISnippetExpression expression = getSnippetExpression(booleanText);
        Boolean booleanValue = defaultValue;
        if(expression != null){
            // A Boolean result is used as it is. A String result goes through getBooleanValue with
            // the default. Any other result, null included, gives the default.
            Object attributeValue = evaluate(expression, context, currentGenerator);
            if(attributeValue instanceof Boolean){
                booleanValue = (Boolean)attributeValue;
            }
            else if(attributeValue instanceof String){
                booleanValue = getBooleanValue((String)attributeValue, defaultValue);
            }
        }
        else{
            booleanValue = getBooleanValue(booleanText, defaultValue);
        }
        return booleanValue;

    }

    /**
     * Provide generation context support that converts String representations for booleans.
     *
     * @param booleanText The text representation of the boolean.
     * @param defaultValue the default value if booleanText cannot be converted.
     */
    public boolean getBooleanValue(String booleanText, boolean defaultValue) {
        boolean booleanValue = defaultValue;

        // If there is a value, convert it.
        if(booleanText != null){
            // Only "true" or "false", in any case, are converted. Null, "yes" or "1" give
            // defaultValue. For example, ("TRUE", false) gives true and ("1", true) gives true.
            if(booleanText.equalsIgnoreCase("true") || booleanText.equalsIgnoreCase("false")){
                booleanValue = Boolean.valueOf(booleanText);
            }
        }

        return booleanValue;
    }
}
