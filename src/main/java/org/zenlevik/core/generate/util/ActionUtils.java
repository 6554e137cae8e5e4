package org.zenlevik.core.generate.util;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.eclipse.util.ResourceUtils;

/**
 * Helper methods for creating a ZenleVik action.
 *
 */
public class ActionUtils {
	
	/**
	 * Create an action within a ZenleVik service operation.
	 * 
	 * @param operation	the service operation
	 * @param actionName	the name of the action
	 * @param entryPoint	true if the action is the entry point for the operation
	 * @param transactional
	 * @return the action
	 * @throws Exception
	 */
	public static Action createAction(ZenlevikServiceOperation operation, String actionName,
								boolean entryPoint, boolean transactional) throws Exception 
								
	{
		// The action file is created in the folder behind the operation's reference.
		IContainer operationFolder = ReferenceAdapterUtils.toContainer(operation.getReference());
		Action action = createAction(operationFolder, actionName, transactional);
		// Only an entry-point action changes the operation, so the operation is saved only then.
		// The action itself was already saved, if needed, by createAction.
		if (entryPoint) {
			operation.setEntryPoint(action);
			operation.save();
		}
		return action;
	}
	
	/**
	 * Unlike the operation variant, this never marks an entry point and never saves the
	 * conversation.
	 */
	public static Action createAction(Conversation conversation, String actionName, boolean transactional) throws CoreException {
		IContainer conversationFolder = ReferenceAdapterUtils.toContainer(conversation.getReference());
		return createAction(conversationFolder, actionName, transactional);
	}

	public static Action createAction(IContainer folder,
			String actionName, boolean transactional) throws CoreException {
		// Copy the template action file into the folder
		String actionFileName = actionName + "." + "action";
		// Copies the template DefaultAction.action from the plugin's /templates folder into the
		// target folder, named after the action. For example, "save" gives "save.action".
		IFile actionFile = ResourceUtils.copyPluginResource(ZenlevikCoreUIPlugin.getDefault(),
				"/templates", "DefaultAction.action", folder, actionFileName);
		
		// Set the transactional value
		Action action = (Action) PersistenceManager.getProvider().load(ReferenceAdapterUtils.getKey(actionFile));
		// The action is written and saved only when transactional is true. With false, whatever
		// value the template holds stays as it is.
		if (transactional) {
			action.setTransactional(transactional);
			action.save();
		}
		
		return action;
	}
	
	/**
	 * Get the path for an action in a controller conversation. This should return the relative site path.
	 *
	 * @param action
	 * @return
	 */
	public static String getActionPath(Action action)
	{
		// Builds "/<controller>/<conversation>/<action>". For example, controller "Shop",
		// conversation "Cart" and action "add" give "/Shop/Cart/add". A load failure becomes a
		// RuntimeException naming the element, and the cause is not kept.
		StringBuilder buffer= new StringBuilder();
		Conversation conversation;
		WebController webController;
		try {
			conversation = (Conversation) action.getConversation();
		} catch (PersistenceException e) {
			throw new RuntimeException(Messages.ActionUtils_UNABLE_TO_GET_CONVERSATION + action.getName());
		}
		try {
			webController = (WebController) conversation.getIndexedParent();
		} catch (PersistenceException e) {
			throw new RuntimeException(Messages.ActionUtils_UNABLE_TO_GET_CONTROLLER + conversation.getName());
		}
		buffer.append("/");
		buffer.append(webController.getName()).append("/");
		buffer.append(conversation.getName()).append("/");
		buffer.append(action.getName());
		return buffer.toString();
	}
}
