/*
 * Supplies the settings of a generated table from a generation descriptor. Input and caption come
 * from descriptor attributes and fall back to the inherited defaults, while column properties and
 * titles come from the descriptor's "column" children. setDescriptor must be called before any
 * getter, since each getter dereferences the descriptor.
 */
package org.zenlevik.core.generate.ui.table;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.util.DescriptorUtils;

public  class TableProvider extends DefaultTableProvider implements IDescriptorAware {

	private IGenerationDescriptor descriptor;
	
	public String getInput()
	{
		//overide attribute
		String ret=getDescriptor().getAttribute("input");
		// An absent or empty attribute, such as caption="", falls back to the DefaultTableProvider
		// value; getCaption below follows the same rule.
		if (ret==null||ret.length()==0) ret=super.getInput();
		return ret;
	}
	
	public String getCaption ()	{ 
		// overrirde attribute
		String ret=getDescriptor().getAttribute("caption");
		if (ret==null||ret.length()==0) ret=super.getCaption();
		return ret;
	}
	
	public String[] getColumnProperties ()
	{
		// Each column child fills one slot in order, so a descriptor with no column children gives
		// an empty array rather than null.
		List<IGenerationDescriptor> children = DescriptorUtils.getChildren(getDescriptor(), "column");
		String[] ret = new String[children.size()];
		int index=0;
		for (IGenerationDescriptor child : children)
		{
			ret[index++]=child.getAttribute("property");
		}
		return ret;
	}
	
	public String[] getColumnTitles ()
	{
		List<IGenerationDescriptor> children = DescriptorUtils.getChildren(getDescriptor(), "column");
		String[] ret = new String[children.size()];
		int index=0;
		for (IGenerationDescriptor child : children)
		{
			ret[index++]=child.getAttribute("title");
		}
		return ret;
	}
	
	/**
	 * The label provider receives the column property names in the order of the column children.
	 */
	public ITableLabelProvider getLabelProvider()
	{
		return new CoreTableLabelProvider(getColumnProperties());
	}
	
	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}

}
