package org.zenlevik.core.model.variable;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IZenlevikElement;

/**
 * A text with variable references (e.g. a query text with :name or ${name} parameters).
 */
public interface VariableText extends IZenlevikElement {

	String getText();

	void setText(String text);

	/**
	 * @return The paths of the variables the text refers to, in order of appearance
	 */
	EList<VariablePath> getVariablePaths();
}
