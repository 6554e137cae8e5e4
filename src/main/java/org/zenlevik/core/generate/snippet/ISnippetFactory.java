package org.zenlevik.core.generate.snippet;

/**
 * Factory interface for Snippet Expression factories. These
 * classes provide support for parsing snippets of different types
 * and registering satisfying Snippet Expressions.
 */
public interface ISnippetFactory {

    /**
     * Return a Snippet Expression that is capable of evaluating the snippet.
     *
     * @return an Snippet Expression that is capable of evaluating the provided
     * snippet, null if no such expression exists.
     */
    public ISnippetExpression getSnippetExpression(String snippetText);
}
