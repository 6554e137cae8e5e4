/*
 * Supplies the start and end delimiters that the inherited delimiter-based factory uses to find
 * function snippets, and wraps each expression text it finds in a new FunctionSnippetExpression.
 */
package org.zenlevik.core.generate.snippet.function;

import org.zenlevik.core.generate.snippet.DelimiterContainedSnippetFactory;
import org.zenlevik.core.generate.snippet.ISnippetExpression;

/**
 * A special snippet factory that uses a custom delimiter.
 */
public class FunctionSnippetFactory extends DelimiterContainedSnippetFactory {

    /**
     * Ends with the same brace as the Groovy factory's "${" form, so only this longer start marks
     * a function snippet.
     */
    public static final String SNIPPET_START_DELIMITER = "$function{";
    public static final String SNIPPET_END_DELIMITER = "}";

    @Override
    public String getSnippetStartDelimiter() {
        return SNIPPET_START_DELIMITER;
    }

    @Override
    public String getSnippetEndDelimiter() {
        return SNIPPET_END_DELIMITER;
    }

    @Override
    protected ISnippetExpression createSnippetExpression(String snippetExpressionText) {
        return new FunctionSnippetExpression(snippetExpressionText);
    }

}
