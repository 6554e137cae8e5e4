/*
 * Builds a boolean generation variable from the descriptor's name and default attributes on the
 * first call, then returns that same variable.
 */
package org.zenlevik.core.generate.context;

public class BooleanVariableProvider extends AbstractGenerationVariableProvider {

	private IGenerationVariable generationVariable;
	
	public IGenerationVariable getGenerationVariable() {
		if (generationVariable == null) {
			String defaultAsString = getDescriptor().getAttribute("default");
			// parseBoolean gives true only for "true" in any case; a missing or other default
			// gives false, so "yes" becomes false.
			Boolean defaultValue = Boolean.parseBoolean(defaultAsString);
			GenerationVariable newGenerationVariable = new GenerationVariable();
			newGenerationVariable.setName(getDescriptor().getAttribute("name"));
			newGenerationVariable.setValue(defaultValue);
			generationVariable = newGenerationVariable;
		}
		return generationVariable;
	}
}
