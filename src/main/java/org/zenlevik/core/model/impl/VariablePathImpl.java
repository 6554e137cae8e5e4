/*
 * Represents a path as a root variable plus a chain of property names, both stored as dynamic
 * features.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * A variable path.
 */
public class VariablePathImpl extends ZenlevikElementImpl implements VariablePath {

	public VariableDeclaration getRoot() {
		return (VariableDeclaration) get("root"); //$NON-NLS-1$
	}

	public void setRoot(VariableDeclaration root) {
		set("root", root); //$NON-NLS-1$
	}

	public EList<String> getProperties() {
		// Property names may repeat, because only enum-typed lists are made unique.
		return list("properties"); //$NON-NLS-1$
	}
}
