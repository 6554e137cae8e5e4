package org.zenlevik.core.generate.repository.ecore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.generate.repository.AbstractGenerationDescriptor;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

/**
 * Descriptor backed by an EMF object. Attributes are the object's structural features, and
 * children are its contents.
 */
public class EcoreGenerationDescriptor
	extends AbstractGenerationDescriptor
{
	private EObject model;
	
	public EcoreGenerationDescriptor (EObject model)
	{
		this.model = model;
	}

	@Override
	public Object createInstance(String attributeName)
	{
		throw new UnsupportedOperationException("The createInstance() method is not supported.");
	}

	/**
	 * Returns null for an unknown feature or an unset value. Values that are not strings are
	 * converted with toString.
	 */
	@Override
	public String getAttribute(String attributeName)
	{	
		EStructuralFeature feature = this.model.eClass().getEStructuralFeature(attributeName);
		String textValue = null;
		
		if (feature != null)
		{
			Object value = this.model.eGet(feature);
			
			if (value instanceof String)
			{
				textValue = (String)value;
			}
			else if (value != null)
			{
				return value.toString();
			}
		}
				
		return textValue;
	}

	/**
	 * Wraps eContents once and caches the result. Model children added after the first call are
	 * not reflected.
	 */
	@Override
	public List<IGenerationDescriptor> getChildren ()
	{
		List<IGenerationDescriptor> descriptors = super.getChildren();
		
		if (descriptors == null)
		{
			descriptors = new ArrayList<IGenerationDescriptor>();
			
			for (EObject child : this.model.eContents())
			{
				EcoreGenerationDescriptor descriptor = new EcoreGenerationDescriptor(child);
				descriptors.add(descriptor);			
			}
			
			super.setChildren(descriptors);		
		}

		return descriptors;
	}

	/**
	 * Wraps eContainer on first use and caches the wrapper. A root model object has no parent:
	 * null.
	 */
	@Override
	public IGenerationDescriptor getParent ()
	{
		IGenerationDescriptor parent = super.getParent();
		
		if (parent == null && this.model.eContainer() != null)
		{
			parent = new EcoreGenerationDescriptor(this.model.eContainer());
			super.setParent(parent);
		}

		return parent;
	}
	
	/**
	 * Uses the simple name of the EClass instance class. For example, a model class a.b.Folder
	 * gives "Folder". An EClass without an instance class (a dynamic model) gives its own name.
	 */
	@Override
	public String getType ()
	{
		Class<?> instanceClass = this.model.eClass().getInstanceClass();
		return instanceClass != null ? instanceClass.getSimpleName() : this.model.eClass().getName();
	}
}
