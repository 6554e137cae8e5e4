package org.zenlevik.core.generate.snippet;

/**
 * Interface for objects that need to know the context of the snippet
 * currently being executed.
 */
public interface ISnippetContextAware {

    public SnippetContext getSnippetContext();

    /**
     * FunctionInvoker calls this before every invocation, even on a reused instance.
     */
    public void setSnippetContext(SnippetContext snippetContext);
}
