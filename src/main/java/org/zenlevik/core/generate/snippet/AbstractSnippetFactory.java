/*
 * Template for snippet factories: getSnippetExpression asks canHandle whether the text is
 * recognised, then passes the extracted inner text to createSnippetExpression.
 */
package org.zenlevik.core.generate.snippet;

/**
 * Default implementation for a snippet factory.
 */
public abstract class AbstractSnippetFactory implements ISnippetFactory {

    protected abstract ISnippetExpression createSnippetExpression(String type) ;

    protected abstract boolean canHandle(String snippetText);

    protected abstract String getSnippetExpressionText(String snippetText);

    public ISnippetExpression getSnippetExpression(String snippetText){
        ISnippetExpression _snippetExpression = null;
        if(canHandle(snippetText)){
            _snippetExpression = createSnippetExpression(getSnippetExpressionText(snippetText));
        }
        // Stays null for unrecognised text, which lets a caller try the next factory.
        return _snippetExpression;
    }
}
