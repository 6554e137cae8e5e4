/*
 * Contract for objects that hold a settable IGenerationDescriptor.
 */
package org.zenlevik.core.generate.repository;

public interface IDescriptorAware
{
	public void setDescriptor (IGenerationDescriptor descriptor);
	
	public IGenerationDescriptor getDescriptor ();
}
