/*
 * Gives a web controller typed access to its contained child lists and resolves references to
 * cores nested inside it. Each getter returns the live feature list from ZenlevikElementImpl.list,
 * so adding to or removing from it changes the model directly.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.InitBinder;
import org.zenlevik.core.model.web.WebController;

/**
 * A web controller, stored in &lt;folder&gt;/&lt;name&gt;.webcontroller with its operations,
 * mappings, binders, variables and conversations.
 */
public class WebControllerImpl extends CoreImpl implements WebController {

	public EList<Operation> getOperations() {
		return list("operations"); //$NON-NLS-1$
	}

	public EList<ActionMapping> getActionMappings() {
		return list("actionMappings"); //$NON-NLS-1$
	}

	public EList<InitBinder> getInitBinders() {
		return list("initBinders"); //$NON-NLS-1$
	}

	public EList<WebVariableDeclaration> getVariables() {
		// Only WebVariableDeclaration objects fit this list, since the feature is typed with that
		// EClass rather than the general variable EClass.
		return list("variables"); //$NON-NLS-1$
	}

	public EList<Conversation> getConversations() {
		return list("conversations"); //$NON-NLS-1$
	}

	public ICoreReference getChildReference(String name, ZenlevikType type) {
		// Hands the lookup of a nested core by name and type to ModelResources, passing this
		// controller as the parent.
		return ModelResources.getNestedReference(this, name, type);
	}
}
