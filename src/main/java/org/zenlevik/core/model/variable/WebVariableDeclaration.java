package org.zenlevik.core.model.variable;

/**
 * A variable of a web controller or conversation.
 */
public interface WebVariableDeclaration extends VariableDeclaration {
}
