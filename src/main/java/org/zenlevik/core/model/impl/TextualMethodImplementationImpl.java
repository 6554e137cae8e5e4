/*
 * Keeps a method body as source text plus its Language, read and written through the features the
 * package declares for this EClass.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.bean.TextualMethodImplementation;

/**
 * A method implementation given as text.
 */
public class TextualMethodImplementationImpl extends ZenlevikElementImpl implements TextualMethodImplementation {

	public String getText() {
		return (String) get("text"); //$NON-NLS-1$
	}

	public void setText(String text) {
		set("text", text); //$NON-NLS-1$
	}

	public Language getLanguage() {
		// The language feature is typed with the Language enum data type, so this cast holds.
		return (Language) get("language"); //$NON-NLS-1$
	}

	public void setLanguage(Language language) {
		set("language", language); //$NON-NLS-1$
	}
}
