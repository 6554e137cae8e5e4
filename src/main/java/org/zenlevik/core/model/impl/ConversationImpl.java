/*
 * Implements a conversation as a core nested in its web controller's file, so saving it goes
 * through the root core and writes that controller's file. It holds a scope plus lists of web
 * variables, constants and actions, each obtained through the inherited list helper under its own
 * key.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.Scope;

/**
 * A conversation, nested in its web controller's file.
 */
public class ConversationImpl extends CoreImpl implements Conversation {

	public Scope getScope() {
		return (Scope) get("scope"); //$NON-NLS-1$
	}

	public void setScope(Scope scope) {
		set("scope", scope); //$NON-NLS-1$
	}

	public EList<WebVariableDeclaration> getVariables() {
		return list("variables"); //$NON-NLS-1$
	}

	public EList<Constant> getConstants() {
		return list("constants"); //$NON-NLS-1$
	}

	public EList<Action> getActions() {
		return list("actions"); //$NON-NLS-1$
	}
}
