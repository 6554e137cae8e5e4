/*
 * Map-backed descriptor whose type and string attributes are set directly by callers. Children are
 * kept in the inherited list, which is created empty on the first getChildren call so that callers
 * can add to it. createInstance always yields null.
 */
package org.zenlevik.core.generate.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MutableGenerationDescriptor
	extends AbstractGenerationDescriptor
{
	private Map<String, String> attributes;
	private String type;
	
	public MutableGenerationDescriptor (String type)
	{	
		this(type, null);
	}
	
	public MutableGenerationDescriptor (String type, IGenerationDescriptor parent)
	{
		attributes = new HashMap<String, String>();
		this.type = type;
		setParent(parent);
	}
	
	@Override
	public void setAttribute(String attributeName, String value)
	{
		// Setting the same name again overwrites the old value, and storing null reads back the
		// same as an absent attribute.
		attributes.put(attributeName, value);		
	}

	@Override
	public Object createInstance(String attributeName)
	{
		// Always returns null, whatever the attribute name.
		return null;
	}

	public List<IGenerationDescriptor> getChildren ()
	{
		List<IGenerationDescriptor> children = super.getChildren();
		
		if (children == null)
		{
			children = new ArrayList<IGenerationDescriptor>();
			// Storing the new list in the superclass means later calls return the same list, so
			// any additions persist.
			super.setChildren(children);
		}
		
		return children;
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.repository.IGenerationDescriptor#getAttribute(java.lang.String)
	 */
	@Override
	public String getAttribute(String attributeName)
	{
		return attributes.get(attributeName);
	}

	/**
	 * @return the type
	 */
	@Override
	public String getType()
	{
		return type;
	}

	@Override
	public void setType(String type)
	{
		this.type = type;
	}
	
}
