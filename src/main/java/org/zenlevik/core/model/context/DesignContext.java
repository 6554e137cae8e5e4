package org.zenlevik.core.model.context;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * The model element at which variable names are resolved.
 */
public class DesignContext {

	private final IZenlevikElement element;

	/**
	 * @param element The element whose scope (and its parents' scopes) declares the variables
	 */
	public DesignContext(IZenlevikElement element) {
		this.element = element;
	}

	public IZenlevikElement getElement() {
		return element;
	}
}
