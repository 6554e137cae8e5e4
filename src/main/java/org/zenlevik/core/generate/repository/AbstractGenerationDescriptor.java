package org.zenlevik.core.generate.repository;

import java.util.List;

/**
 * Base descriptor that stores the parent and children links. Its type and attribute setters do
 * nothing, so subclasses must override them to keep values.
 */
public abstract class AbstractGenerationDescriptor
	implements IMutableGenerationDescriptor
{
	private IGenerationDescriptor parent;
	/**
	 * Stays null until setChildren is called. Subclasses fill it in lazily in getChildren.
	 */
	private List<IGenerationDescriptor> children;

	/**
	 * @return the parent
	 */
	@Override
	public IGenerationDescriptor getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(IGenerationDescriptor parent) {
		this.parent = parent;
	}

	/**
	 * @return the children
	 */
	public List<IGenerationDescriptor> getChildren() {
		return children;
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.repository.IMutableGenerationDescriptor#setAttribute(java.lang.String, java.lang.String)
	 */
	@Override
	public void setAttribute(String attributeName, String value)
	{
		// Do nothing by default.
	}

	/**
	 * Stores the given list itself, so later changes to that list show up in getChildren.
	 */
	public void setChildren(List<IGenerationDescriptor> children)
	{
		this.children = children;				
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.repository.IMutableGenerationDescriptor#setType(java.lang.String)
	 */
	@Override
	public void setType(String type)
	{
		// Noop by default.
	}	
}
