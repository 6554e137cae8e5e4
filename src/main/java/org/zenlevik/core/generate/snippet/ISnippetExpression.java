package org.zenlevik.core.generate.snippet;

/**
 * Interface for wrappers around snippet expressions. The purpose
 * of a Snippet Expression is to provide a handler for a particular type
 * that allows the value of the snippet to be resolved in a context.
 */
public interface ISnippetExpression {

    /**
     * Request that this Snippet Expression evaluate itself
     * in the provided context.
     *
     * @param snippetContext the context in which the snippet is
     * to be evaluated.
     * @return the value of the snippet when evaluated in the context.
     */
    public Object evaluate(SnippetContext snippetContext);

    /**
     * Indicates whether the snippet expression created is eligible
     * for caching for later reuse.
     *
     * @return true if this expression can be cached for reuse; false otherwise.
     */
    public boolean isCacheable();
}
