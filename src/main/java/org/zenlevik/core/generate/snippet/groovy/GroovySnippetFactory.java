package org.zenlevik.core.generate.snippet.groovy;

import org.zenlevik.core.generate.snippet.DelimiterContainedSnippetFactory;
import org.zenlevik.core.generate.snippet.ISnippetExpression;

/**
 * Creates groovy snippets using the Java-like syntax <code>
 * ${ groovy expression }
 * </code>
 * <p>
 * Any expression contained within the ${} characters will be treated as a
 * potential groovy snippet, including escaped characters.
 * </p>
 */
public class GroovySnippetFactory extends DelimiterContainedSnippetFactory {

    /**
     * JavaBeanSnippetFactory rejects any text whose second character is '{', so text opened with
     * this delimiter is not claimed as a JavaBean snippet.
     */
    public static final String SNIPPET_START_DELIMITER = "${";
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
        return new GroovySnippetExpression(snippetExpressionText);
    }
}
