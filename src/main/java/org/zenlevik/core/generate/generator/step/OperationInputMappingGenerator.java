/*
 * Adds one input mapping to the operation step owned by the nearest enclosing
 * InvokeOperationStepGenerator. The source is a Java getter for "inputName" when that attribute
 * exists, and a Groovy "inputExpression" otherwise. The target is the input of the step's
 * operation named by "invokeeVariable". The operation comes from the parent's generated step, so
 * that step and its operation must already be in place.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.steps.invokeoperation.InputMapping;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates an input mapping for a {@link InvokeOperationStep} instance.
 * 
 */
public class OperationInputMappingGenerator extends InputMappingGenerator {

	/**
	 * Generates the input mapping.
	 * 
	 */
	public void generate(GenerationContext context) {
		
		String input = null; 
		
		if (hasInputVariable()) {
			input = getInputField(context);
			// The language is set on the shared step, so the last input mapping generated decides
			// the language for the whole step.
			getInvokeOperationStep().setLanguage(Language.JAVA);
		} else {
			input = getInputExpression(context);
			getInvokeOperationStep().setLanguage(Language.GROOVY);
		}
		
		InputMapping inputMapping = StepUtils.createOperationInputMapping(input, getInvokeeVariable(context));
			
		getInvokeOperationStep().getInputMappings().add(inputMapping);
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.InputMappingGenerator#getInvocationTarget()
	 */
	@Override
	protected Core getInvocationTarget() {
		return getInvokeOperationStep().getOperation();
	}

	/**
	 * Gets the step of the enclosing {@link InvokeOperationStepGenerator}.
	 * @return
	 */
	protected InvokeOperationStep getInvokeOperationStep() {
		
		InvokeOperationStepGenerator stepGenerator = (InvokeOperationStepGenerator)GeneratorUtils.getParent(this, InvokeOperationStepGenerator.class);
		return (InvokeOperationStep)stepGenerator.getStep();
	}
	
}
