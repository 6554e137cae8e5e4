package org.zenlevik.core.generate.engine;

import org.zenlevik.core.generate.snippet.ISnippetContextAware;
import org.zenlevik.core.generate.snippet.SnippetContext;

/**
 * A contributing plug-in's function class that reads the context of the snippet: the type of the generator whose
 * attribute is evaluated.
 */
public class GeneratorFunctions implements ISnippetContextAware {

	private SnippetContext snippetContext;

	public SnippetContext getSnippetContext() {
		return snippetContext;
	}

	public void setSnippetContext(SnippetContext snippetContext) {
		this.snippetContext = snippetContext;
	}

	public String generatorType() {
		return snippetContext.getCurrentGenerator().getDescriptor().getType();
	}
}
