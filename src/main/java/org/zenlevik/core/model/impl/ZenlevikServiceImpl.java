/*
 * Gives a service typed access to its contained operations and variables, and resolves references
 * to cores nested in it through ModelResources.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A service, stored in &lt;folder&gt;/&lt;name&gt;.service with its operations.
 */
public class ZenlevikServiceImpl extends CoreImpl implements ZenlevikService {

	public EList<Operation> getOperations() {
		return list("operations"); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getVariables() {
		// The variables feature is declared on ZenlevikService itself, while operations come from
		// the service supertype.
		return list("variables"); //$NON-NLS-1$
	}

	public ICoreReference getChildReference(String name, ZenlevikType type) {
		return ModelResources.getNestedReference(this, name, type);
	}
}
