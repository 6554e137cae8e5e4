package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IDataTypeGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.Table;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;

/**
 * Creates the DataType core for this generator, or reuses one with the same name under the parent
 * container, so repeated runs do not add duplicate types.
 */
public class DataTypeGenerator extends CoreGenerator implements IDataTypeGenerator 
{
	private DataType dataType;

	/**
	 * override to set the Cores. No Generators at this point!
	 */
	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		setCore(createDataType(context));
	}

	/**
	 * create the dataType core
	 * 
	 * @param context -
	 *            the generation context
	 * @return DataType
	 */
	protected DataType createDataType(IGenerationContext context)
	{
		String name = getName(context);
		Container parent = null;

		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Data Type must have a name.");
		}
		else
		{
			parent = getParentContainer();

			if (parent == null)
			{
				throw new RuntimeException("Unable to find parent for data type: " + name);
			}

			// Only a newly created type gets a description, a binding and a registered change. An
			// existing type is left as it is and is only touched when the "touch" attribute is
			// true.
			dataType = GeneratorUtils.getDataType(getContext(), parent, name);

	        if (dataType == null) {
	        	
    			dataType = (DataType) ZenlevikModelFactory
    					.createInstance(DataType.class);
    			dataType.setName(name);
    			dataType.setDescription(getDescription());

    			registerCoreChange(dataType, parent);
    			
    			// The binding is created only for new types, so the schema and table attributes
    			// never overwrite the binding of an existing type.
    			createDataTypeBinding(context, dataType);
	        }
	        else {
	        	
	        	if (getTouchFlag(context)) {
	        		GeneratorUtils.touchCore(dataType);
				}
	        }    			
			
			// The binding may be null. The cascade pass below runs for both new and existing
			// types.
			DataTypeBinding binding = ((DataTypeBinding)dataType.getExtension(DataTypeBinding.class));

			if (binding != null) {
				for (RelationshipBinding rb : binding.getRelationshipBindings()) {


					// A MANY side whose reverse relationship is ONE is the one-to-many case. Each
					// REMOVE added registers the type again.
					if (rb.getRelationship().getCardinality() == Cardinality.MANY) {
						// a oneToMany relationship requires removal cascade

						Relationship reverseRelationship = rb.getRelationship().getReverseRelationship();
						if (reverseRelationship != null) {
							if (reverseRelationship.getCardinality() == Cardinality.ONE) {
								rb.getCascadeTypes().add(CascadeType.REMOVE);
								registerCoreChange(dataType, parent);						
							}
						}						
					}
					else {
						// a oneToOne relationship that is not owned by this object
						// requires removal cascade												
						Relationship reverseRelationship = rb.getRelationship().getReverseRelationship();
						if (reverseRelationship != null) {
							if (reverseRelationship.getCardinality() == Cardinality.ONE) {
								// REMOVE is added only when the mapped-by clause would be emitted
								// for this relationship.
								if (RelationshipEmitterUtils.emitMappedByClause(rb.getRelationship())) {
									rb.getCascadeTypes().add(CascadeType.REMOVE);
									registerCoreChange(dataType, parent);						
								}
							}
						}						
					}					
				}
			}

			// Runs for new and reused types alike. The store check below keeps this from adding a
			// second type with the same name.
			addDataTypeToDataStore(context, dataType);
		}

		return dataType;
	}
	
	/**
	 * create the data type binding core and attach it to the dataType
	 * 
	 * @param context -
	 *            the generation context
	 * @param dataType
	 * @return DataTypeBinding
	 */
	protected DataTypeBinding createDataTypeBinding(IGenerationContext context, DataType dataType)
	{
		String schemaName = getSchemaName(context);
		String tableName = getTableName(context);

		// The result is used without a null check, so the extension manager must return a binding
		// here.
		DataTypeBinding dataTypeBinding = (DataTypeBinding)ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(dataType, DataTypeBinding.class);
		Table table = dataTypeBinding.getTable();
		
		// A null or empty schema leaves the table schema untouched. Only a schema change registers
		// a change itself.
		if (schemaName != null && schemaName.length() > 0)
		{
			table.setSchema(schemaName);
			registerCoreChange(dataType, getParentContainer());
		}

		if (tableName != null && tableName.length() > 0)
		{
			table.setName(tableName);
		}

		return dataTypeBinding;
	}

	/**
	 * Return the touch flag
	 * 
	 * @param context -
	 *            the generation context
	 * @return touch flag value
	 */
	protected boolean getTouchFlag(IGenerationContext context)
	{
		// Defaults to false when the attribute is absent.
		return SnippetRegistry.getInstance().getBooleanAttribute(context, this, getDescriptor().getAttribute("touch"), false);
	}

	/**
	 * Return the table name
	 * 
	 * @param context -
	 *            the generation context
	 * @return table name
	 */
	protected String getTableName(IGenerationContext context)
	{
		return getDescriptor().getAttribute("table");
	}

	/**
	 * Return the schema name
	 * 
	 * @param context -
	 *            the generation context
	 * @return schema name
	 */
	protected String getSchemaName(IGenerationContext context)
	{
		return getDescriptor().getAttribute("schema");
	}
	
	/**
	 * Return the data store
	 * 
	 * @param context -
	 *            the generation context
	 * @return data store
	 */
	protected DataStore getDataStore(IGenerationContext context)
	{
		// May be null, in which case addDataTypeToDataStore does nothing.
		return (DataStore)SnippetRegistry.getInstance().getCoreAttribute(context, this, getDescriptor().getAttribute("dataStore"));
	}

	/**
	 * Add the data type to the data store
	 * 
	 * @param context -
	 *            the generation context
	 * @param dataType -
	 *            the data type to add
	 * @throws RuntimeException
	 *             if the data store change can't be registered
	 */
	protected void addDataTypeToDataStore(IGenerationContext context, DataType dataType)
	{
		DataStore dataStore = getDataStore(context);

		if (dataStore != null) {
			// The lookup is by name, so a store never receives two types with the same name from
			// this generator.
			if (GeneratorUtils.getDataTypeFromDataStore(dataStore, dataType.getName()) == null) {
				dataStore.getDataTypes().add(dataType);

				try
				{
					// explicitly set the data store of the data type as well
					dataType.setDataStore(dataStore);

					// The change is registered only for a store that is already persisted.
					if (dataStore.isPersisted())
					{
						registerCoreChange(dataStore, dataStore.getParent());
					}
				}
				catch (Exception x)
				{
					// Any failure is rethrown with both the store name and the type name for
					// context.
					throw new RuntimeException("Error register datastore change: " + dataStore.getName() + " after adding data type: " + dataType.getName(), x);
				}
			}
		}		
	}	

	public DataType getDataType()
	{
		return dataType;
	}
}
