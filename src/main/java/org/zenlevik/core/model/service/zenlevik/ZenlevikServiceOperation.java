package org.zenlevik.core.model.service.zenlevik;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * An operation modelled in zenlevik: variables, constants, actions and thrown exceptions.
 */
public interface ZenlevikServiceOperation extends Operation {

	EList<VariableDeclaration> getVariables();

	EList<Constant> getConstants();

	EList<org.zenlevik.core.model.service.Exception> getThrowsList();

	/**
	 * @return The actions
	 * @throws PersistenceException If they cannot be read
	 */
	EList<Action> getActions() throws PersistenceException;
}
