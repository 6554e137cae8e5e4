/*
 * Recognises snippets wrapped in start and end delimiters supplied by subclasses, matching both
 * without regard to case, and strips them to give the inner expression text.
 */
package org.zenlevik.core.generate.snippet;

import org.springframework.util.StringUtils;

/**
 * Snippet factory base class for those factories that have contained snippets.
 */
public abstract class DelimiterContainedSnippetFactory extends AbstractSnippetFactory {

    protected abstract String getSnippetStartDelimiter();

    protected abstract String getSnippetEndDelimiter();

    @Override
    protected boolean canHandle(String snippetText){
        // Spring's StringUtils returns false for null text, so null is simply not handled.
        if(StringUtils.startsWithIgnoreCase(snippetText, getSnippetStartDelimiter()) &&
           StringUtils.endsWithIgnoreCase(snippetText, getSnippetEndDelimiter())){

            return true;
        }
        return false;
    }

    @Override
    protected String getSnippetExpressionText(String snippetText) {
        // For start "$f{" and end "}", the text "$f{x}" gives substring(3, 5 - 1), which is "x".
        return snippetText.substring(
                getSnippetStartDelimiter().length(),
                snippetText.length() - getSnippetEndDelimiter().length());
    }
}
