/*
 * Read view of a typed descriptor-tree node: named attributes, parent, children, plus a parent
 * setter and instance creation.
 */
package org.zenlevik.core.generate.repository;

import java.util.List;

public interface IGenerationDescriptor
{
	public String getType ();
	
	public void setParent (IGenerationDescriptor parent);
	
	public IGenerationDescriptor getParent ();
	
	public String getAttribute (String attributeName);
	
	public List<IGenerationDescriptor> getChildren ();
	
	public Object createInstance (String attributeName);	
}
