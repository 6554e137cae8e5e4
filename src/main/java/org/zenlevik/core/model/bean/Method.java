/*
 * Declares the shape of a method model element: its input variable declarations, its outputs, its
 * Java modifiers and one implementation that can be replaced.
 */
package org.zenlevik.core.model.bean;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A method: inputs, outputs, modifiers and an implementation.
 */
public interface Method extends IZenlevikElement {

	String getName();

	EList<VariableDeclaration> getInputs();

	EList<Output> getOutputs();

	EList<Modifier> getModifiers();

	/**
	 * This may be a TextualMethodImplementation, which holds source text and its language.
	 */
	MethodImplementation getImplementation();

	void setImplementation(MethodImplementation implementation);
}
