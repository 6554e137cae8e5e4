/*
 * Holds the raw expression text for subclasses, which supply evaluate; each expression reports
 * itself cacheable unless a subclass overrides isCacheable.
 */
package org.zenlevik.core.generate.snippet;

/**
 * Base class for Snippet Expression implementations.
 */
public abstract class AbstractSnippetExpression implements ISnippetExpression {

    private String expressionText;

    public AbstractSnippetExpression(String expressionText){
        this.expressionText = expressionText;
    }

    public String getExpressionText(){
        return expressionText;
    }

    public boolean isCacheable(){
        return true;
    }
}
