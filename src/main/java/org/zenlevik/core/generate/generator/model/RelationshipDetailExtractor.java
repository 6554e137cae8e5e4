/*
 * Splits a Relationship into parent and child parts and stores them as four context variables
 * named by descriptor attributes. generate first asks the DataTypeBinding extension of the
 * relationship's root core which relationship owns the binding, and then works from that owner's
 * side. The parent type is the owner's root core, the child type is its target data type, and the
 * child relationship is its reverse.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;

public class RelationshipDetailExtractor extends DescendantGenerator
{
	@Override
	public void generate(IGenerationContext context)
	{
		Relationship rel = getRelationship(context);
		DataTypeBinding binding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager()
				.getCoreExtensionByType(rel.getRootCore(), DataTypeBinding.class);
		// rel is replaced by the relationship held in the owner binding, so every variable below
		// describes that side rather than necessarily the one passed in.
		rel = DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(binding, rel).getRelationship();
		
		this.setVariable(context, getParentTypeVar(), rel.getRootCore());
		this.setVariable(context, getParentRelationshipVar(), rel);
		this.setVariable(context, getChildTypeVar(), rel.getTargetDataType());
		// Both branches write the child relationship variable; when there is no reverse, it is
		// explicitly set to null.
		if (rel.getReverseRelationship() == null)
		{
			this.setVariable(context, getChildRelationshipVar(), null);
		}
		else
		{
			this.setVariable(context, getChildRelationshipVar(), rel.getReverseRelationship());
		}
	}
	
	protected Relationship getRelationship(IGenerationContext context)
	{
		// Object attribute first, then a context variable of that name; any value that is not a
		// Relationship gives null.
		Object rel = SnippetRegistry.getInstance().getObjectAttribute(context, this,
				getRelationshipName());
		if (rel == null)
		{
			rel = context.getVariable(getRelationshipName());
		}
		
		if (rel != null && rel instanceof Relationship)
		{
			return (Relationship) rel;
		}
		else
		{
			return null;
		}
	}
	
	protected String getRelationshipName()
	{
		return this.getDescriptor().getAttribute("relationship");
	}
	
	protected String getParentTypeVar()
	{
		return this.getDescriptor().getAttribute("parentType");
	}
	
	protected String getChildTypeVar()
	{
		return this.getDescriptor().getAttribute("childType");
	}
	
	protected String getParentRelationshipVar()
	{
		return this.getDescriptor().getAttribute("parentRelationship");
	}
	
	protected String getChildRelationshipVar()
	{
		return this.getDescriptor().getAttribute("childRelationship");
	}
}
