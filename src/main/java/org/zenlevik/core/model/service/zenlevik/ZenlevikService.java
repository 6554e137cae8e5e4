package org.zenlevik.core.model.service.zenlevik;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A service modelled in zenlevik, with its own variables.
 */
public interface ZenlevikService extends Service {

	EList<VariableDeclaration> getVariables();
}
