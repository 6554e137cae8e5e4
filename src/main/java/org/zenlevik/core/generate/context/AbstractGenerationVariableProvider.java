/*
 * Base for variable providers that holds the descriptor whose attributes each subclass reads; it
 * must be set before the variable is requested.
 */
package org.zenlevik.core.generate.context;

import org.zenlevik.core.generate.repository.IGenerationDescriptor;

public abstract class AbstractGenerationVariableProvider implements IGenerationVariableProvider {

	private IGenerationDescriptor descriptor;
	
	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}
}
