/*
 * Variable provider for the core provider type. On first use it reads the model variable from the
 * context, builds a variable named by the descriptor's name attribute and caches it.
 */
package org.zenlevik.core.generate.context;

import org.zenlevik.core.model.Core;

public class CoreVariableProvider extends AbstractGenerationVariableProvider {

	private IGenerationVariable generationVariable;
	
	private IGenerationContext generationContext;
	
	public CoreVariableProvider(IGenerationContext context) {
		generationContext = context;
	}
	
	public String getName() {
		return getDescriptor().getAttribute("name");
	}
	
	public IGenerationVariable getGenerationVariable() {
		if (generationVariable == null) {
			// The model variable must be a Core or null, or the cast throws.
			generationVariable = loadGenerationVariable((Core)generationContext.getVariable("model"));
		}
		return generationVariable;
	}
	
	private IGenerationVariable loadGenerationVariable(Core parent) {
		GenerationVariable generationVariable = new GenerationVariable();
		generationVariable.setName(getName());
		return generationVariable;
	}
	
	private String getType() {
		return getDescriptor().getAttribute("zenlevikType");
	}
}
