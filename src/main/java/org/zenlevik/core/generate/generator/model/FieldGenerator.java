package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.intf.ICoreGenerator;
import org.zenlevik.core.generate.intf.IFieldGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.FieldUtils;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.type.PrimitiveType;

/**
 * Adds a Field to the data type of the nearest enclosing data type generator. The field has no
 * core of its own, so the change is registered on the enclosing core generator.
 */
public class FieldGenerator extends AbstractGenerator implements IFieldGenerator 
{
	private DataType dataType;

	public void generate(IGenerationContext context)
	{
		createField(context);
	}

	/**
	 * create the field core
	 * 
	 * @param context -
	 *            the generation context
	 * @return Field
	 */
	public Field createField(IGenerationContext context)
	{
		String name = getName(context);

		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Field must have a name.");
		}
		else
		{
			DataType dataType = getDataType();
			// An existing field with this name is returned as is. Its type, collection and primary
			// key settings are not reapplied.
			Field field = dataType.getField(name);
			
			// if field is null then we need to create it and add it
			//
			if (field == null) {			
				PrimitiveType primitiveType = getPrimitiveType(context);
				boolean isCollection = isCollection(context);
				boolean isPrimaryKey = isPrimaryKey(context);
				field = FieldUtils.createField(name, primitiveType, isCollection, isPrimaryKey);
				dataType = getDataType();
				dataType.getFields().add(field);

	            // register the change on the parent core
	            ICoreGenerator parent = (ICoreGenerator) GeneratorUtils.getParent(this, ICoreGenerator.class);
	            // This requires an ICoreGenerator ancestor. The result is dereferenced without a
	            // null check.
	            parent.registerCoreChange(parent.getCore(), parent.getParentContainer());					
			}

			return field;
		}
	}

	/**
	 * return the primitive type
	 * 
	 * @param context -
	 *            the generation context
	 * @return primitive type
	 */
	public PrimitiveType getPrimitiveType(IGenerationContext context)
	{
		return SnippetRegistry.getInstance().getPrimitiveType(context, this, getDescriptor().getAttribute("primitiveType"));
	}

	/**
	 * return collection flag
	 * 
	 * @param context -
	 *            the generation context
	 * @return collection flag
	 */
	public boolean isCollection(IGenerationContext context)
	{
		// Defaults to false when the attribute is absent.
		return SnippetRegistry.getInstance().getBooleanAttribute(context, this, getDescriptor().getAttribute("collection"), false);
	}
	
	/**
	 * return primary key flag
	 * 
	 * @param context -
	 *            the generation context
	 * @return primary key flag
	 */
	public boolean isPrimaryKey(IGenerationContext context)
	{
		// Defaults to false when the attribute is absent.
		return SnippetRegistry.getInstance().getBooleanAttribute(context, this, getDescriptor().getAttribute("primaryKey"), false);
	}
	
	/**
	 * The lookup runs once and is then cached. It throws rather than returning null.
	 */
	public DataType getDataType()
	{
		if (dataType == null)
		{
			dataType = GeneratorUtils.getDataType(this);

	        if (dataType == null)
	        {
	        	throw new RuntimeException("Unable to get data type for field: " + getId());
	        }	        
		}
		return dataType;
	}

}
