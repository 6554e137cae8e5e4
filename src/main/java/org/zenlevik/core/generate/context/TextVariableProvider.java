/*
 * Builds a text generation variable from the descriptor's name and default attributes on the first
 * call, then returns that cached variable.
 */
package org.zenlevik.core.generate.context;

public class TextVariableProvider extends AbstractGenerationVariableProvider {

	private IGenerationVariable generationVariable;
	
	public IGenerationVariable getGenerationVariable() {
		if (generationVariable == null) {
			// The default string becomes the value unchanged, with no parsing.
			String defaultValue = getDescriptor().getAttribute("default");
			GenerationVariable newGenerationVariable = new GenerationVariable();
			newGenerationVariable.setName(getDescriptor().getAttribute("name"));
			newGenerationVariable.setValue(defaultValue);
			generationVariable = newGenerationVariable;
		}
		return generationVariable;
	}
}
