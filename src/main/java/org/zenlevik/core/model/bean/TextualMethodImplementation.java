package org.zenlevik.core.model.bean;

import org.zenlevik.core.model.Language;

/**
 * A method implementation given as source text in a language.
 */
public interface TextualMethodImplementation extends MethodImplementation {

	String getText();

	void setText(String text);

	Language getLanguage();

	void setLanguage(Language language);
}
