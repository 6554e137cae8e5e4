package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.variable.WebVariableDeclaration;

/**
 * A web variable declaration.
 */
public class WebVariableDeclarationImpl extends VariableDeclarationImpl implements WebVariableDeclaration {
}
