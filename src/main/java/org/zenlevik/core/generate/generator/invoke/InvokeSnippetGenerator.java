/*
 * Evaluates the raw "snippet" attribute as an object through the snippet registry. When a result
 * variable is named, the value is stored in the generation context, so JET templates run on that
 * context see it as a variable.
 */
package org.zenlevik.core.generate.generator.invoke;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class InvokeSnippetGenerator extends AbstractGenerator {
	private static final String ATTRIBUTE_SNIPPET = "snippet";
	private static final String ATTRIBUTE_RESULT_VARIABLE = "resultVariable";
	
	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.IGenerator#generate(org.zenlevik.core.generate.context.IGenerationContext)
	 */
	public void generate(IGenerationContext context) {
		String snippetText = getSnippetText();
		// A blank snippet is a configuration error, so the step fails rather than silently
		// producing nothing.
		if (StringUtils.isBlank(snippetText)){
			throw new RuntimeException("No value provide for attribute ["+ATTRIBUTE_SNIPPET+"].");
		}
		Object result = SnippetRegistry.getInstance().getObjectAttribute(getContext(), this, snippetText);
		String resultVariable = getResultVariable();
		if (!StringUtils.isBlank(resultVariable)) {
			getContext().setVariable(resultVariable, result);
		}
		
	}
	
	protected String getSnippetText() {
		return getDescriptor().getAttribute(ATTRIBUTE_SNIPPET);
	}
	
	protected String getResultVariable() {
		// The variable name is itself evaluated as a text snippet, so it may be computed; a blank
		// result means the value is discarded.
		return SnippetRegistry.getInstance().getTextAttribute(getContext(), this, getDescriptor().getAttribute(ATTRIBUTE_RESULT_VARIABLE));
	}
	
	
	
}
