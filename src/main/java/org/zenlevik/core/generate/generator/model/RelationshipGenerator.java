/*
 * Adds a named Relationship to the DataType of the enclosing generator and links it to a target
 * DataType and an optional reverse relationship. generate creates the relationship only when the
 * data type has none of that name, and sets its cardinality from the "collection" attribute. It
 * then tries to resolve the target from a context variable. When the target is not yet available,
 * it queues a DeferredGenerationAction. deferredGenerate later repeats the target setup on the
 * remembered relationship and fails if the target is still missing.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.action.DeferredGenerationAction;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.generator.IDeferredGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;

public class RelationshipGenerator extends AbstractGenerator implements IDeferredGenerator
{
	/**
	 * Set only when this generator created a new relationship; deferredGenerate works on this
	 * instance.
	 */
	private Relationship generatedRelationship;
	/**
	 * Cached parent data type from getDataType; the local variable in createRelationship shadows
	 * it.
	 */
	private DataType dataType;

	public void generate(IGenerationContext context)
	{
		this.createRelationship(context);
	}

	public void deferredGenerate(IGenerationContext context)
	{
		this.setupTarget(context, this.generatedRelationship, false);
	}

	protected void saveRelationship(Relationship relationship)
	{
		try
		{
			// Relationships are persisted by saving the data type that owns them.
			relationship.getParentDataType().save();
		}
		catch (Exception x)
		{
			throw new RuntimeException("Unable to save Relationship: " + relationship.getName(), x);
		}
	}
	
	protected Relationship createRelationship(IGenerationContext context)
	{
		String name = this.getName(context);
		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Relationship must have a name.");
		}

		DataType dataType = getDataType();

		//Check for existing relationship
		Relationship relationship = dataType.getRelationship(name);
		// An existing relationship with this name is returned untouched, so a rerun does not
		// duplicate it, and no target setup or deferral happens for it.
		if (relationship == null)
		{
			boolean isCollection = this.isCollection(context);
			relationship = this.createRelationship(context, name, dataType, isCollection);
			this.generatedRelationship = relationship;

			//Associate the Type and Reverse
			this.setupTarget(context, relationship, true);
		
			//Save our relationship to our DataType
			this.saveRelationship(relationship);
		}

		return relationship;
	}

	protected Relationship setupTarget(IGenerationContext context, Relationship relationship, boolean deferrable)
	{
		DataType targetDataType = getTargetDataType(context);
		if (targetDataType != null)
		{
			relationship.setTargetDataType(targetDataType);
		}
		else
		{
			// In the first pass a missing target queues this generator for a later deferred run;
			// in the deferred pass it is fatal. In both cases no reverse is set here.
			if (deferrable)
			{
				context.getGenerationActionCacheManager().addGenerationAction(new DeferredGenerationAction(this));
			}
			else
			{
				throw new RuntimeException("No type was set for relationship: " + relationship.getName());
			}
			
			return relationship;
		}
		
		String reverseName = getReverseName(context);
		// The reverse is looked up by name on the target data type, so it must already exist there
		// when this runs.
		if (reverseName != null && reverseName.length() > 0)
		{
			Relationship reverse = targetDataType.getRelationship(reverseName);
			if (reverse == null)
			{
				throw new RuntimeException("Unable to find reverse relationship: " + reverseName);
			}
			
			relationship.setReverseRelationship(reverse);
		}
		
		//Save the relationship's data type
		if (!deferrable)
		{
			// In the first pass createRelationship saves right after this call, so only the
			// deferred pass saves here.
			this.saveRelationship(relationship);
		}
		
		return relationship;
	}
	
	protected Relationship createRelationship(IGenerationContext context, String name, DataType dataType,
			boolean isCollection)
	{
		Relationship relationship = (Relationship) ZenlevikModelFactory.createInstance(Relationship.class);
		relationship.setName(name);
		// For example, collection="true" gives Cardinality.MANY, while an absent or false
		// attribute gives ONE.
		relationship.setCardinality(isCollection ? Cardinality.MANY : Cardinality.ONE);
		
		dataType.getRelationships().add(relationship);
		
		return relationship;
	}
	
	protected DataType getTargetDataType(IGenerationContext context)
	{
		String type = this.getDescriptor().getAttribute("type");
		if (type == null || type.length() == 0)
		{
			throw new RuntimeException("Relationship does not have a type specified.");
		}

		// The type attribute names a context variable; null is returned while that variable is
		// unset, which is what triggers deferral.
		return (DataType)context.getVariable(type);
	}

	protected boolean isCollection(IGenerationContext context)
	{
		return SnippetRegistry.getInstance().getBooleanAttribute(context, this,
				this.getDescriptor().getAttribute("collection"), false);
	}

	protected String getReverseName(IGenerationContext context)
	{
		return this.getDescriptor().getAttribute("reverseName");
	}

	protected DataType getDataType()
	{
		if (this.dataType == null)
		{
			this.dataType = GeneratorUtils.getDataType(this);
			if (this.dataType == null)
			{
				throw new RuntimeException("Unable to get data type for field: " + this.getId());
			}
		}
		
		return this.dataType;
	}
}
