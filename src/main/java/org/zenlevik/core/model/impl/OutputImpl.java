/*
 * Implements an operation output: a variable declaration that also records a VariablePath, stored
 * under its own key through the inherited get and set helpers.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * An operation output.
 */
public class OutputImpl extends VariableDeclarationImpl implements Output {

	public VariablePath getVariablePath() {
		return (VariablePath) get("variablePath"); //$NON-NLS-1$
	}

	public void setVariablePath(VariablePath variablePath) {
		set("variablePath", variablePath); //$NON-NLS-1$
	}
}
