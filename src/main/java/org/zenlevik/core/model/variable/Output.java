package org.zenlevik.core.model.variable;

/**
 * An output of an operation, optionally mapped to one of its variables.
 */
public interface Output extends VariableDeclaration {

	VariablePath getVariablePath();

	void setVariablePath(VariablePath variablePath);
}
