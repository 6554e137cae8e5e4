package org.zenlevik.core.generate.util;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.generator.IParentChildGenerator;
import org.zenlevik.core.generate.intf.IActionGenerator;
import org.zenlevik.core.generate.intf.IConversationGenerator;
import org.zenlevik.core.generate.intf.ICoreGenerator;
import org.zenlevik.core.generate.intf.IDataStoreGenerator;
import org.zenlevik.core.generate.intf.IDataTypeGenerator;
import org.zenlevik.core.generate.intf.INamedQueryGenerator;
import org.zenlevik.core.generate.intf.IOperationGenerator;
import org.zenlevik.core.generate.intf.IProjectGenerator;
import org.zenlevik.core.generate.intf.IServiceGenerator;
import org.zenlevik.core.generate.intf.IWebControllerGenerator;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.InitBinder;
import org.zenlevik.core.model.web.WebController;

/**
 * Generator utility methods
 * 
 */
public class GeneratorUtils {
	
	/**
	 * Get parent generator of given class
	 * @param generator The generator
	 * @param parentClass The parent generator class
	 * @return The parent generator (or null)
	 */
	public static IParentChildGenerator getParent(IGenerator generator, Class<?> parentClass) {
		
		// The search starts at the generator's parent, never the generator itself, and returns the
		// nearest ancestor whose class is assignable to parentClass. Null means no ancestor
		// matched.
		IParentChildGenerator result = null;
		if (generator instanceof IParentChildGenerator) {
			IParentChildGenerator parent = ((IParentChildGenerator)generator).getParent();
			while (parent != null) {
				if (parentClass.isAssignableFrom(parent.getClass())) {
					result = parent;
					break;
				}
				parent = parent.getParent();
			}
			
		} else {
			// Only generators that take part in a parent chain can be searched. Any other
			// generator is a usage error and fails fast instead of returning null.
			throw new RuntimeException("Cannot get the parent.");
		}
		return result;
	}
	
	/**
	 * Returns the container associated with this generator
	 * @param context The generation context
	 * @param generator The generator
	 * @return The container associated with this generator
	 */
	public static Container getContainer(IGenerationContext context, IGenerator generator) {
		Container result = null;
		if (generator instanceof IParentChildGenerator) {
			IParentChildGenerator parent = ((IParentChildGenerator)generator).getParent();
			while (parent != null) {
				// Only the nearest ancestor core generator whose core is a Container is used. Core
				// generators holding any other kind of core are skipped and the walk continues
				// upward.
				if (parent instanceof ICoreGenerator) {
					Core core = ((ICoreGenerator)parent).getCore();
					if (core instanceof Container) {
						result = (Container)core;
						break;
					}
				}
				parent = parent.getParent();
			}
			// With no container ancestor, the project is used, so the result can be null only if
			// the context fallback also gives null.
			if (result == null) {
				result = getProject(context, generator);
			}
		} else {
			throw new RuntimeException("Cannot get the parent.");
		}
		return result;
	}

	/**
	 * Returns the project associated with this generator
	 * @param context The generation context
	 * @param generator The generator
	 * @return The project associated with this generator
	 */
	public static Project getProject(IGenerationContext context, IGenerator generator) {
		Project project = getProject(generator);
		if (project == null) {
			// Fallback when no project generator is in the chain. The context must be a
			// CoreGenerationContext or this cast throws.
			project = ((CoreGenerationContext)context).getZenlevikProject();
		}
		return project;
	}
	
	/**
	 * Returns the project associated with this generator
	 * @param generator The generator
	 * @return The project associated with this generator
	 */
	public static Project getProject(IGenerator generator) {
		Project project = null;
		IParentChildGenerator parent = getParent(generator, IProjectGenerator.class);
		if (parent != null) {
			project = ((IProjectGenerator)parent).getProject();
		}
		return project;
	}
	
	/**
	 * Returns the operation container associated with this generator
	 * @param generator The generator
	 * @return The operation container associated with this generator
	 */
	public static Container getOperationContainer(IGenerator generator) {
		Container container = null;
		// A service ancestor anywhere in the chain takes priority over a web controller ancestor,
		// even a nearer one, because the service lookup walks the whole chain first.
		IParentChildGenerator parent = getParent(generator, IServiceGenerator.class);
		if (parent != null) {
			container = ((IServiceGenerator)parent).getService();
		} else {
			parent = getParent(generator, IWebControllerGenerator.class);
			if (parent != null) {
				container = ((IWebControllerGenerator)parent).getWebController();
			}
		}
		return container;
	}
	
	/**
	 * Returns the service associated with this generator
	 * @param generator The generator
	 * @return The service associated with this generator
	 */
	public static Service getService(IGenerator generator) {
		Service service = null;
		IParentChildGenerator parent = getParent(generator, IServiceGenerator.class);
		if (parent != null) {
			service = ((IServiceGenerator)parent).getService();
		}
		return service;
	}
	
	/**
	 * Returns the data access object associated with this generator
	 * @param generator The generator
	 * @return The data access object associated with this generator
	 */
	public static DataStore getDataStore(IGenerator generator) {
		DataStore dataStore = null;
		IParentChildGenerator parent = getParent(generator, IDataStoreGenerator.class);
		if (parent != null) {
			dataStore = ((IDataStoreGenerator)parent).getDataStore();
		}
		return dataStore;
	}
	
	/**
	 * Returns the named query associated with this generator
	 * @param generator The generator
	 * @return The named query associated with this generator
	 */
	public static NamedQuery getNamedQuery(IGenerator generator) {
		NamedQuery namedQuery = null;
		IParentChildGenerator parent = getParent(generator, INamedQueryGenerator.class);
		if (parent != null) {
			namedQuery = ((INamedQueryGenerator)parent).getNamedQuery();
		}
		return namedQuery;
	}
	
	/**
	 * Returns the data type associated with this generator
	 * @param generator The generator
	 * @return The data type associated with this generator
	 */
	public static DataType getDataType(IGenerator generator) {
		DataType dataType = null;
		IParentChildGenerator parent = getParent(generator, IDataTypeGenerator.class);
		if (parent != null) {
			dataType = ((IDataTypeGenerator)parent).getDataType();
		}
		return dataType;
	}

	/**
	 * Returns the operation associated with this generator
	 * @param generator The generator
	 * @return The operation associated with this generator
	 */
	public static ZenlevikServiceOperation getOperation(IGenerator generator) {
		ZenlevikServiceOperation operation = null;
		IParentChildGenerator parent = getParent(generator, IOperationGenerator.class);
		if (parent != null) {
			operation = ((IOperationGenerator)parent).getOperation();
		}
		return operation;
	}
	
	/**
	 * Returns the web controller associated with this generator
	 * @param generator The generator
	 * @return The web controller associated with this generator
	 */
	public static WebController getWebController(IGenerator generator) {
		WebController webController = null;
		IParentChildGenerator parent = getParent(generator, IWebControllerGenerator.class);
		if (parent != null) {
			webController = ((IWebControllerGenerator)parent).getWebController();
		}
		return webController;
	}

	/**
	 * Returns the conversation associated with this generator
	 * @param generator The generator
	 * @return The conversation associated with this generator
	 */
	public static Conversation getConversation(IGenerator generator) {
		Conversation conversation = null;
		IParentChildGenerator parent = getParent(generator, IConversationGenerator.class);
		if (parent != null) {
			conversation = ((IConversationGenerator)parent).getConversation();
		}
		return conversation;
	}
	
	/**
	 * Returns the action associated with this generator
	 * @param generator The generator
	 * @return The action associated with this generator
	 */
	public static Action getAction(IGenerator generator) {
		Action action = null;
		IParentChildGenerator parent = getParent(generator, IActionGenerator.class);
		if (parent != null) {
			action = ((IActionGenerator)parent).getAction();
		}
		return action;
	}
	
	/**
	 * Get Core object of type zenlevikType by name in the given container
	 * @param context The generation context
	 * @param container The container to get the Core from
	 * @param coreFromName The name of the Core to find
	 * @param zenlevikType The zenlevik type of the Core to find
	 * @return The Core
	 * @throws PersistenceException
	 */
	public static Core getCore(IGenerationContext context, Container container, String coreFromName, ZenlevikType zenlevikType) throws PersistenceException {
		CoreGenerationContext cgc = (CoreGenerationContext) context;
		Core core = null;
		// Lookup order matters: the context's cached core for this name and container, then a
		// context variable of that name, then the container's own child reference, then a search
		// over all stored cores. The earlier sources win, so cores already loaded in this
		// generation run are reused.
		core = cgc.getCoreSafe(cgc.getKey(coreFromName, container));
		if (core == null) {
			// A variable stored under this name must be a Core or absent, or the cast throws.
			core = (Core) cgc.getVariable(coreFromName);
		}
		if (core != null) {
			return core;
		}
		ICoreReference coreRef = container.getChildReference(coreFromName, zenlevikType);
		// A reference whose resource no longer exists is treated as missing and falls through to
		// the search.
		if (coreRef != null && coreRef.resourceExists()) {
			core = coreRef.dereference();
		} else {
			// The search can return same-named cores from other projects. Only one from the
			// container's own project is taken, and the first such match wins. An empty result or
			// no project match returns null.
			List<Core> coreList = PersistenceManager.getProvider().getSearchProvider().findByNameAndType(coreFromName, zenlevikType);
			if (coreList.size() > 0) {
				ICoreReference projectRef = (ICoreReference) container.getProjectReference(); 
				for (Core core2 : coreList) {
					if (core2.getProjectReference().equals(projectRef)) {
						core = core2;
						break;
					}
				}
			}
		}
		return core;
	}
	
	/**
	 * Get the Folder object by name from the given container
	 * @param context The generation context
	 * @param container The container
	 * @param folderName The name of folder to find
	 * @return The Folder
	 */
	public static Folder getFolder(IGenerationContext context, Container container, String folderName) {
		Folder folder = null;
		try {
			// A missing folder returns null. Only persistence failures become a RuntimeException,
			// carrying the folder and container names.
			folder = (Folder) getCore(context, container, folderName, CommonZenlevikTypes.FOLDER);
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for folder: " + folderName + " in container: " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return folder;
	}
	/**
	 * Get the WebController object by name from the given container
	 * @param context The generation context
	 * @param container The container
	 * @param webControllerName The name of the WebController to find
	 * @return The WebController
	 */
	public static WebController getWebController(IGenerationContext context, Container container, String webControllerName) {
		WebController webController = null;
		try {
			// A missing web controller returns null. Only persistence failures are turned into a
			// RuntimeException.
			webController = (WebController) getCore(context, container, webControllerName, CommonZenlevikTypes.WEBCONTROLLER);
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for web controller: " + webControllerName + " in container: " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return webController;
	}
	
	/**
	 * Get the Conversation from the given WebController by name 
	 * @param webController The web controller
	 * @param conversationName The name of the conversation to find
	 * @return The Conversation
	 */
	public static Conversation getConversation(WebController webController, String conversationName) {
		try {
			// Names are matched exactly. With duplicate names the first conversation in iteration
			// order is returned, and no match returns null.
			for (Conversation conversation : webController.getConversations()) {
				if (conversation.getName().equals(conversationName)) {
					return conversation;
				}
			}
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for conversation: " + conversationName + " in web controller: " + webController.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}
	
	/**
	 * Get the Service with the given name from the given container
	 * @param context The generation context
	 * @param container The container
	 * @param serviceName The name of the service to find
	 * @return The Service
	 */
	public static Service getService(IGenerationContext context, Container container, String serviceName) {
		Service service = null;
		try {
			// A missing service returns null. Only persistence failures are turned into a
			// RuntimeException.
			service = (Service) getCore(context, container, serviceName, CommonZenlevikTypes.SERVICE);
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for service: " + serviceName + " in container: " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return service;
	}

	/**
	 * Get the Exception with the given name from the given container
	 * @param context The generation context
	 * @param container The container
	 * @param exceptionName The name of the exception to find
	 * @return The Exception
	 */
	public static org.zenlevik.core.model.service.Exception getException(IGenerationContext context, Container container, String exceptionName) {
		org.zenlevik.core.model.service.Exception exception = null;
		try {
			// The fully qualified name is needed because this model type is also called Exception
			// and would otherwise clash with java.lang.Exception.
			exception = (org.zenlevik.core.model.service.Exception) getCore(context, container, exceptionName, CommonZenlevikTypes.EXCEPTION);
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for exception: " + exceptionName + " in container: " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return exception;
	}

	/**
	 * Get an Action by name from the given operation
	 * @param operation The operation
	 * @param actionName The name of the action to find
	 * @return The Action
	 */
	public static Action getAction(ZenlevikServiceOperation operation, String actionName) {
		try {
			// Exact name match. The first action in the operation's order wins, and null means no
			// match.
			for (Action action : operation.getActions()) {
				if (action.getName().equals(actionName)) {
					return action;
				}
			}
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for action: " + actionName + " in operation: " + operation.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/**
	 * Get an Action by name from the given conversation
	 * @param conversation The conversation
	 * @param actionName The name of the action to find
	 * @return The Action
	 */
	public static Action getAction(Conversation conversation, String actionName) {
		try {
			// Exact name match. The first action in the conversation's order wins, and null means
			// no match.
			for (Action action : conversation.getActions()) {
				if (action.getName().equals(actionName)) {
					return action;
				}
			}
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for action: " + actionName + " in conversation: " + conversation.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/**
	 * Get the DataStore with the given name from the given container
	 * @param context The generation context
	 * @param container The container
	 * @param dataStoreName The name of the data access object to find
	 * @return The DataStore
	 */
	public static DataStore getDataStore(IGenerationContext context, Container container, String dataStoreName) {
		DataStore dataStore = null;
		try {
			// A missing data store returns null. Only persistence failures are turned into a
			// RuntimeException.
			dataStore = (DataStore) getCore(context, container, dataStoreName, CommonZenlevikTypes.DATASTORE);
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for data access object: " + dataStoreName + " in container: " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return dataStore;
	}
	
	/**
	 * Get the DataType with the given name from the given container
	 * @param context The generation context
	 * @param container The container
	 * @param dataTypeName The name of the data type to find
	 * @return The DataType
	 */
	public static DataType getDataType(IGenerationContext context, Container container, String dataTypeName) {
		DataType dataType = null;
		try {
			// A missing data type returns null. Only persistence failures are turned into a
			// RuntimeException.
			dataType = (DataType) getCore(context, container, dataTypeName, CommonZenlevikTypes.DATATYPE);
		} catch (PersistenceException e) {
			throw new RuntimeException("Exception searching for data type: " + dataTypeName + " in container: " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return dataType;
	}
	
	/**
	 * Get a DataType by name from the given DataStore
	 * @param dataStore The DataStore object
	 * @param dataTypeName The name of the data type to find
	 * @return The DataType
	 */
	public static DataType getDataTypeFromDataStore(DataStore dataStore, String dataTypeName) {
		// A store that is not persisted yields null without reading its data types.
		if (dataStore.isPersisted()) {
			for (DataType dataType : dataStore.getDataTypes()) {
				if (dataType.getName().equals(dataTypeName)) {
					return dataType;
				}
			}
		}
		return null;
	}
	
	/**
	 * Get a NamedQuery by name from the given DataStore
	 * @param dataStore The DataStore object
	 * @param namedQueryName The name of the named query to find
	 * @return The NamedQuery
	 */
	public static NamedQuery getNamedQuery(DataStore dataStore, String namedQueryName) {
		// A store that is not persisted yields null without reading its named queries.
		if (dataStore.isPersisted()) {
			try {
				for (NamedQuery namedQuery : dataStore.getNamedQueries()) {
					if (namedQuery.getName().equals(namedQueryName)) {
						return namedQuery;
					}
				}
			} catch (PersistenceException e) {
				throw new RuntimeException("Exception searching for named query: " + namedQueryName + " in data access object: " + dataStore.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}
	
	/**
	 * Get an ActionMapping with the given url mapping from the given WebController
	 * @param webController The WebController
	 * @param url The url mapping of the action mapping to find
	 * @return The ActionMapping
	 */
	public static ActionMapping getActionMapping(WebController webController, String url) {
		// The url must match exactly. The first mapping with that url wins, and null means none.
		for (ActionMapping actionMapping : webController.getActionMappings()) {
			if (actionMapping.getUrl().equals(url)) {
				return actionMapping;
			}
		}
		return null;
	}

	/**
	 * Get an InitBinder for the given operation
	 * @param webController The WebController
	 * @param name The name of the InitBinder's operation to find
	 * @return The InitBinder
	 */
	public static InitBinder getInitBinder(WebController webController, String name) {
		for (InitBinder initBinder : webController.getInitBinders()) {
			// Matched on the binder's own name, which InitBinderGenerator gives it.
			if (name.equals(initBinder.getName())) {
				return initBinder;
			}
		}
		return null;
	}
	
	/**
	 * Touch Core object
	 * @param core The Core object
	 */
	public static void touchCore(Core core) {
		try {
			// A null core, or one whose reference has no existing file, is silently skipped.
			if (core != null) {
				IFile file = ReferenceAdapterUtils.toFile(core.getReference());
				if (file != null && file.exists()) {
					// Touching updates the file's modification stamp and raises a resource change
					// event, so listeners see the core as changed. Null means no progress monitor.
					file.touch(null);
				}
			}
		}
		catch (CoreException x) {
			// Failures are logged rather than rethrown, so a failed touch never stops the caller.
			GenerationPlugin.getDefault().logError("Error touching core object: " + core.getName(), x);
		}
	}
}
