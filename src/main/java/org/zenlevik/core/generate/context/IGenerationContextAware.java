/*
 * Lets a generation context be set on an object and read back from it.
 */
package org.zenlevik.core.generate.context;

public interface IGenerationContextAware {

	public IGenerationContext getContext();
	
	public void setContext(IGenerationContext context);
}
