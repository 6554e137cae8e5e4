/*
 * Implements the request binding of one operation input. It refers to the input's variable
 * declaration and holds a string value, a required flag and a RequestMappingInputType that names
 * how the input is mapped. Each property is kept under its own string key through the inherited
 * get and set helpers, and ActionMappingImpl holds these bindings in its input mapping list.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.RequestMappingInput;
import org.zenlevik.core.model.web.RequestMappingInputType;

/**
 * The request binding of an operation input.
 */
public class RequestMappingInputImpl extends ZenlevikElementImpl implements RequestMappingInput {

	public VariableDeclaration getInput() {
		return (VariableDeclaration) get("input"); //$NON-NLS-1$
	}

	public void setInput(VariableDeclaration input) {
		set("input", input); //$NON-NLS-1$
	}

	public String getValue() {
		return (String) get("value"); //$NON-NLS-1$
	}

	public void setValue(String value) {
		set("value", value); //$NON-NLS-1$
	}

	public void setRequired(boolean required) {
		set("required", required); //$NON-NLS-1$
	}

	public RequestMappingInputType getMappedAs() {
		return (RequestMappingInputType) get("mappedAs"); //$NON-NLS-1$
	}

	public void setMappedAs(RequestMappingInputType mappedAs) {
		set("mappedAs", mappedAs); //$NON-NLS-1$
	}
}
