/*
 * Pairs a text with the variable paths it refers to, both stored as dynamic features.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

/**
 * A text with variable references.
 */
public class VariableTextImpl extends ZenlevikElementImpl implements VariableText {

	public String getText() {
		return (String) get("text"); //$NON-NLS-1$
	}

	public void setText(String text) {
		set("text", text); //$NON-NLS-1$
	}

	public EList<VariablePath> getVariablePaths() {
		// The paths are contained here, so adding one moves it out of any previous container.
		return list("variablePaths"); //$NON-NLS-1$
	}
}
