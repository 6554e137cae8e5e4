/*
 * Gives a service operation typed access to its features. Its EClass inherits from both core and
 * method, so inputs, outputs, modifiers and implementation come from method, while variables,
 * constants, throwsList and actions are declared on ZenlevikServiceOperation itself.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.bean.MethodImplementation;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * An operation, nested in its service's or web controller's file.
 */
public class ZenlevikServiceOperationImpl extends CoreImpl implements ZenlevikServiceOperation {

	public EList<VariableDeclaration> getInputs() {
		return list("inputs"); //$NON-NLS-1$
	}

	public EList<Output> getOutputs() {
		return list("outputs"); //$NON-NLS-1$
	}

	public EList<Modifier> getModifiers() {
		return list("modifiers"); //$NON-NLS-1$
	}

	public MethodImplementation getImplementation() {
		// Implementation is a single contained reference; setting a new one replaces the old,
		// which is detached from this operation.
		return (MethodImplementation) get("implementation"); //$NON-NLS-1$
	}

	public void setImplementation(MethodImplementation implementation) {
		set("implementation", implementation); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getVariables() {
		return list("variables"); //$NON-NLS-1$
	}

	public EList<Constant> getConstants() {
		return list("constants"); //$NON-NLS-1$
	}

	public EList<org.zenlevik.core.model.service.Exception> getThrowsList() {
		// Exceptions are referenced here, not contained, so they remain owned elsewhere and can be
		// shared between operations.
		return list("throwsList"); //$NON-NLS-1$
	}

	public EList<Action> getActions() {
		return list("actions"); //$NON-NLS-1$
	}
}
