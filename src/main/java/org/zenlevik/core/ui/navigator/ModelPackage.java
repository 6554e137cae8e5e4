package org.zenlevik.core.ui.navigator;

import org.eclipse.core.resources.IContainer;

/**
 * A package of the model navigator: a folder of a model project.
 */
public class ModelPackage {

	private IContainer container;

	public ModelPackage(IContainer container) {
		this.container = container;
	}

	public IContainer getIContainer() {
		return container;
	}
}
