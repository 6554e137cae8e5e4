package org.zenlevik.core.generation.util;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.web.Conversation;

/**
 * The site paths of the actions of web controller conversations.
 */
public class ActionUtils {

	/**
	 * @param action An action of a conversation
	 * @return "/&lt;controller&gt;/&lt;conversation&gt;/&lt;action&gt;", e.g. "/Shop/Cart/add"
	 */
	public static String getActionPath(Action action) {
		Conversation conversation = (Conversation) ((EObject) action).eContainer();
		return "/" + conversation.getParent().getName() + "/" + conversation.getName() + "/" + action.getName(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
