/*
 * Builds a step that invokes an operation. The step is created under the descriptor's name and
 * then linked to the operation that the generation context returns for the "operation" attribute
 * text. The step gets no new operation of its own; it only points at whatever the context resolves
 * for that name. Exceptions during construction are rethrown as a RuntimeException naming the
 * step.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates {@link InvokeOperationStep} instances.
 * 
 */
public class InvokeOperationStepGenerator extends StepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	public Step generateStep(GenerationContext context) {
		
		try {
			InvokeOperationStep invokeOperationStep = (InvokeOperationStep)StepUtils.createStep(InvokeOperationStep.class, getName(context));
					
			// Receives null when the operation attribute is missing or empty, which leaves the
			// step without an operation.
			invokeOperationStep.setOperation(getOperation(context));
			
			return invokeOperationStep;
		} catch (Exception x) {
			
			throw new RuntimeException("Error creating InvokeOperation step: " + getName(context), x);
		}
	}
	
	/**
	 * Gets an operation from the context (existing generated operations) based on the operation name given
	 */
	protected Operation getOperation(GenerationContext context) {
		
		String operationName = getOperationName(context);
		
		Operation operation = null;
		
		// A null or empty name skips the lookup; for example, an attribute text of "" returns null
		// without consulting the context.
		if (operationName != null && operationName.length() > 0) {
			operation = context.getOperation(operationName);
		}
		
		return operation;
	}

	/**
	 * Gets the operation name attribute.
	 */
	protected String getOperationName(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("operation"));
	}
}
