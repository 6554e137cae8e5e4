package org.zenlevik.core.model.variable;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IZenlevikElement;

/**
 * A path to a value: a root variable and the property names below it.
 */
public interface VariablePath extends IZenlevikElement {

	VariableDeclaration getRoot();

	void setRoot(VariableDeclaration root);

	/**
	 * @return The property names below the root, in order
	 */
	EList<String> getProperties();
}
