package org.zenlevik.core.generate.snippet.javabean;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.snippet.AbstractSnippetFactory;
import org.zenlevik.core.generate.snippet.ISnippetExpression;

public class JavaBeanSnippetFactory extends AbstractSnippetFactory {

    @Override
    protected boolean canHandle(String snippetText) {
        /*
         * Handle all java bean snippets that are prefixed with the dollar sign.
         */
        if (!StringUtils.isBlank(snippetText)) {
            snippetText = snippetText.trim();
            if (snippetText.length() > 1) {
                // '$order.total' is accepted; '${...}' and a lone '$' are not. The check runs on
                // the trimmed text.
                if ((snippetText.charAt(0) == '$') && (snippetText.charAt(1) != '{')) {
                    /*
                     * The snippet may begin with a dollar sign, but it may not
                     * begin with '${', which would indicate a start of a groovy
                     * snippet, not java bean.
                     */
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected String getSnippetExpressionText(String snippetText) {
        // Trims, drops the '$' and trims the rest, as canHandle checks the trimmed text, so
        // ' $ order.total' gives 'order.total'.
        return snippetText.trim().substring(1).trim();
    }

    @Override
    protected ISnippetExpression createSnippetExpression(String snippetExpressionText) {
        return new JavaBeanSnippetExpression(snippetExpressionText);
    }
}
