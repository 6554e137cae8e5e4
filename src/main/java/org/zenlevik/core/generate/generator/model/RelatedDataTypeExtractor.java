/*
 * Reads a Relationship from the generation context and publishes its target DataType as a context
 * variable. The descriptor attribute "relationship" names the source, and "relatedType" names the
 * variable to set.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;

public class RelatedDataTypeExtractor extends AbstractGenerator
{
	public void generate(IGenerationContext context)
	{
		Relationship rel = getRelationship(context);
		
		DataType relatedType = rel.getTargetDataType();
		this.setVariable(context, getRelatedTypeVar(), relatedType);
	}
	
	protected Relationship getRelationship(IGenerationContext context)
	{
		// The attribute is first resolved as an object through the snippet registry; only when
		// that yields null is the same text used as a context variable name. Anything that is not
		// a Relationship gives null.
		Object rel = SnippetRegistry.getInstance().getObjectAttribute(context, this,
				getRelationshipName());
		if (rel == null)
		{
			rel = context.getVariable(getRelationshipName());
		}
		
		if (rel != null && rel instanceof Relationship)
		{
			return (Relationship)rel;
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
	
	protected String getRelatedTypeVar()
	{
		return this.getDescriptor().getAttribute("relatedType");
	}
}
