/*
 * Chooses a variable provider from the descriptor's providerType attribute and gives it the
 * descriptor, throwing for a missing or unknown type.
 */
package org.zenlevik.core.generate.context;

import org.zenlevik.core.generate.repository.IGenerationDescriptor;

public class GenerationVariableProviderFactory {
	
	public static IGenerationVariableProvider getGenerationVariableProvider(IGenerationDescriptor descriptor, IGenerationContext context) {
		IGenerationVariableProvider variableProvider = null;
		String providerType = descriptor.getAttribute("providerType");
		// An absent or empty type is rejected before matching, and every other path either builds
		// a provider or throws, so the method never returns null.
		if (providerType == null || providerType.length() == 0)
			throw new RuntimeException("No provider type specified for generation variable provider.");
		if (providerType.equals("custom")) {
			// A custom provider is instantiated from the class attribute and must implement
			// IGenerationVariableProvider; only the core type receives the context.
			variableProvider = (IGenerationVariableProvider)descriptor.createInstance("class");
		} else if (providerType.equals("core")) {
			variableProvider = new CoreVariableProvider(context);
		} else if (providerType.equals("text")) {
			variableProvider = new TextVariableProvider();
		} else if (providerType.equals("boolean")) {
			variableProvider = new BooleanVariableProvider();
		} else {
			throw new RuntimeException("Unsupported provider type: " + providerType);
		}
		// The descriptor is set after construction, so providers read its attributes only when the
		// variable is requested.
		variableProvider.setDescriptor(descriptor);
		return variableProvider;
	}
}
