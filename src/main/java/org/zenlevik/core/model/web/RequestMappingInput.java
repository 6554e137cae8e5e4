package org.zenlevik.core.model.web;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * The binding of an operation input from a web request.
 */
public interface RequestMappingInput extends IZenlevikElement {

	VariableDeclaration getInput();

	void setInput(VariableDeclaration input);

	String getValue();

	void setValue(String value);

	void setRequired(boolean required);

	RequestMappingInputType getMappedAs();

	void setMappedAs(RequestMappingInputType mappedAs);
}
