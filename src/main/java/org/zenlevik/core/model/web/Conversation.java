package org.zenlevik.core.model.web;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.WebVariableDeclaration;

/**
 * A conversation of a web controller: scoped variables, constants and actions.
 */
public interface Conversation extends Core {

	Scope getScope();

	void setScope(Scope scope);

	EList<WebVariableDeclaration> getVariables();

	EList<Constant> getConstants();

	/**
	 * @return The actions
	 * @throws PersistenceException If they cannot be read
	 */
	EList<Action> getActions() throws PersistenceException;
}
