package org.zenlevik.core.model.web;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.WebVariableDeclaration;

/**
 * A web controller: operations, URL mappings, init binders, conversations and variables.
 */
public interface WebController extends Core, Container {

	String getName();

	boolean isPersisted();

	EList<Operation> getOperations();

	EList<ActionMapping> getActionMappings();

	EList<InitBinder> getInitBinders();

	EList<WebVariableDeclaration> getVariables();

	/**
	 * @return The conversations
	 * @throws PersistenceException If they cannot be read
	 */
	EList<Conversation> getConversations() throws PersistenceException;
}
