package org.zenlevik.core.generate.util;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataStoreBinding;

public class DataStoreUtils {
	
	public static final String CONNECTION_PROFILE_NAME = "connectionProfileName";
	
	public static DataStoreBinding getDataStoreBinding(DataStore dataStore) {
		return (DataStoreBinding)ModelExtensionFactory.getModelExtensionManager()
			.getCoreExtensionByType(dataStore, DataStoreBinding.class);
	}
	
	/**
	 * Replaces the target's binding with a copy of the source's binding and saves the target.
	 */
	public static void copyDataStoreBinding(DataStore source, DataStore target) 
			throws Exception {
		
		DataStoreBinding targetDataStoreBinding = DataStoreUtils.getDataStoreBinding(target);
		// Removing the old binding first stops the target from carrying two bindings once the copy
		// is added.
		target.getExtensions().remove(targetDataStoreBinding);
		
		DataStoreBinding sourceDataStoreBinding = DataStoreUtils.getDataStoreBinding(source);
		// Copying, not reusing, leaves the source's binding attached to the source, because an EMF
		// object can belong to only one container.
		targetDataStoreBinding = EcoreUtil.copy(sourceDataStoreBinding);
		
		// The copy still carries the source's name, so it is renamed after the target.
		targetDataStoreBinding.setName(target.getName());
		targetDataStoreBinding.setAllowTableModifications(true);
		targetDataStoreBinding.setShowSQL(true);
		target.getExtensions().add(targetDataStoreBinding);
		target.save();
	}
	
	private static String getDefaultConnectionProfileName(IGenerationContext context) {
		IPreferenceStore preferenceStore = 
			new ScopedPreferenceStore(new InstanceScope(), "org.zenlevik.core");
		
		return preferenceStore.getString("preferences.deployer.defaultDatasourceConnection");
	}
	
	private static String getConnectionProfileNameFromVariables(IGenerationContext context) {
		// The cast fails with a ClassCastException if the variable holds something other than a
		// String.
		return (String)context.getVariable(CONNECTION_PROFILE_NAME);
	}
	
	/**
	 * Set the name of the connection profile to be used by this data store.
	 * The value of the context variable "connectionProfileName" is used. If
	 * that variable is not specified, the default connection that is
	 * specified in the preferences is used. If neither is available, the
	 * data store binding is left unchanged.
	 * 
	 * @param context
	 * @param dataStore
	 */
	public static void setConnectionProfileName(IGenerationContext context,
			DataStore dataStore) {

		// Only set the connection name if one was found
		String connectionProfileName = DataStoreUtils.getConnectionProfileName(context);
		if (!StringUtils.isEmpty(connectionProfileName)) {
			// This only changes the binding in memory; unlike copyDataStoreBinding, nothing is
			// saved here.
			DataStoreBinding binding = getDataStoreBinding(dataStore);
			binding.setConnectionName(connectionProfileName);
		}
	}
	
	/**
	 * The context variable wins, and the preference is read only when it is null or empty. The
	 * result can still be empty when neither is set.
	 */
	public static String getConnectionProfileName(IGenerationContext context) {
		// Look up the "connectionProfileName" context variable
		String connectionProfileName = DataStoreUtils.getConnectionProfileNameFromVariables(context);
		// If there is no connection name, use the default
		if (StringUtils.isEmpty(connectionProfileName)) {
			connectionProfileName = DataStoreUtils.getDefaultConnectionProfileName(context);
		}
		return connectionProfileName;
	}
}
