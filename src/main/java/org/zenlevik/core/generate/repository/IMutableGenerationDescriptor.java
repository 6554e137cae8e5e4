/*
 * Descriptor contract that also lets callers change the type and attributes.
 */
package org.zenlevik.core.generate.repository;

public interface IMutableGenerationDescriptor
	extends IGenerationDescriptor
{
	public void setType (String type);	
	
	public void setAttribute (String attributeName, String value);
}
