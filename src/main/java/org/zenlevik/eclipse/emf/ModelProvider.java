package org.zenlevik.eclipse.emf;

/**
 * Gives the model an editor or form works on.
 */
public interface ModelProvider {

	Object getModel();
}
