package org.zenlevik.core.generate.generator.model;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IDataStoreGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataStoreBinding;

/**
 * A generator that constructs a DataStore object and registers it with the 
 * CoreGenerationContext.
 *
 */
public class DataStoreGenerator extends CoreGenerator implements IDataStoreGenerator {
    
    private DataStore dataStore;

    /**
     * Build a DataStoreGenerator, setting its default category to 'dao'.
     */
    public DataStoreGenerator() {
        // The 'dao' category makes getParentContainerFromVariable read daoPackageName.
        setDefaultCategory("dao");
    }

    @Override
    public void generateBeforeChildren(IGenerationContext context) {
        setCore(createDataStore(context));
    }
    
    /**
     * Create the DataStore from the name and other attributes specified in the snippet tree.
     * 
     * @param genContext IGenerationContext
     * @return DataStore
     */
    public DataStore createDataStore(IGenerationContext genContext) {
        String name = getName(genContext);
        // Progress is reported before the name is validated.
        genContext.getProgressMonitor().subTask("Creating DAO model [" + name + "]");
        if (name == null || name.length() == 0) {
            throw new RuntimeException("Data Access Object must have a name.");
        }

        //
        // Use the parent container determined for this generator as the parent for this data store
        //
        Container container = getParentContainer();
        if (container == null) {
            throw new RuntimeException("Unable to find parent for data access object: " + name);
        }
        
        // An existing data store with this name in the container is reused, and its description is
        // left alone. The connection settings below apply to both new and existing stores.
        dataStore = GeneratorUtils.getDataStore(getContext(), container, name);
        if (dataStore == null) {
            dataStore = (DataStore) ZenlevikModelFactory.createInstance(DataStore.class);
            dataStore.setName(name);
            dataStore.setDescription(getDescription());

            registerCoreChange(dataStore, container);
        }
        
        setConnectionProfileName(genContext, dataStore);
        
        return dataStore;
    }
    
    /**
     * Return the DataStoreBinding for the DataStore.
     * 
     * @param ds DataStore
     * @return DataStoreBinding
     */
    protected DataStoreBinding getDataStoreBinding(DataStore ds) {
        return (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager()
                .getCoreExtensionByType(ds, DataStoreBinding.class);
    }
    
    /**
     * Return the name of the default datasource to use per the preferences.
     * 
     * @param genContext IGenerationContext
     * @return String
     */
    protected String getDefaultConnectionProfileName(IGenerationContext genContext) {
        // JFace getString returns an empty string when the preference is unset, which leaves no
        // default.
        @SuppressWarnings("restriction")
        IPreferenceStore preferenceStore = new ScopedPreferenceStore(new InstanceScope(), 
                "org.zenlevik.core");
        return preferenceStore.getString("preferences.deployer.defaultDatasourceConnection");
    }
    
    /**
     * Return the name of the datasource connection to use based on the snippet's
     * 'connectionProfileName' attribute.
     * 
     * @param genContext IGenerationContext
     * @return String
     */
    protected String getConnectionProfileName(IGenerationContext genContext) {
        return SnippetRegistry.getInstance().getTextAttribute(genContext, this, 
                getDescriptor().getAttribute("connectionProfileName"));
    }
    
    /**
     * Return the name of the datasource connection to use based on the variables on the context.
     * 
     * @param genContext IGenerationContext
     * @return String
     */
    protected String getConnectionProfileNameFromVariables(IGenerationContext genContext) {
        // If set, this variable must hold a String.
        return (String) genContext.getVariable("connectionProfileName");
    }
    
    /**
     * Return the disableTableModifications flag to use based on the variables on the context.
     * 
     * @param genContext IGenerationContext
     * @return Boolean for whether to disable table modifications
     */
    protected Boolean disableTableModifications(IGenerationContext genContext) {
        // If set, this variable must hold a Boolean. Unset gives null.
        return (Boolean) genContext.getVariable("disableTableModifications");
    }
    
    /**
     * Look for the datasource connection name by first checking the variables on the context,
     * then looking for a configured value in the snippet's attribute, and finally falls back
     * to the default datasource connection name.
     * 
     * @param genContext IGenerationContext
     * @param dataStore DataStore
     */
    protected void setConnectionProfileName(IGenerationContext genContext, DataStore dataStore) {
        // Precedence is: context variable, then snippet attribute, then preference. Null and empty
        // values count as missing.
        String connectionProfileName = getConnectionProfileNameFromVariables(genContext);
        if (StringUtils.isEmpty(connectionProfileName)) {
            connectionProfileName = getConnectionProfileName(genContext);
        }
        if (StringUtils.isEmpty(connectionProfileName)) {
            // Finally, use the default
            connectionProfileName = getDefaultConnectionProfileName(genContext);
        }
        
        DataStoreBinding binding = getDataStoreBinding(dataStore);
        // When all three sources are empty, the binding is left untouched and no change is
        // registered.
        if (!StringUtils.isEmpty(connectionProfileName)) {
            binding.setConnectionName(connectionProfileName);
            
            registerCoreChange(dataStore, getParentContainer());
        }

        Boolean disableTableModifications = disableTableModifications(genContext);
        // Only the context variable can turn table modifications off. Null or false leaves the
        // flag alone, and it is never turned back on here.
        if (disableTableModifications != null && disableTableModifications) {
            // A change is registered only when the flag actually flips.
            if (binding.isAllowTableModifications()) {
                binding.setAllowTableModifications(false);
                registerCoreChange(dataStore, getParentContainer());
            }
        }        
    }
    
    /**
     * Return the DataStore that was created in createDataStore.
     * 
     * @return DataStore.
     */
    public DataStore getDataStore() {
        return dataStore;
    }
    
}
