/*
 * Adds one output mapping to the operation step of the nearest enclosing
 * InvokeOperationStepGenerator. The mapping links an invoker variable path in the action parent to
 * an output of the step's operation. The operation is read from the parent's already generated
 * step, so that step must exist before this generator runs.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.invokeoperation.OutputMapping;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates an output mapping for a {@link InvokeOperationStep} instance.
 * 
 */
public class OperationOutputMappingGenerator extends OutputMappingGenerator {

	/**
	 * Generates the output mapping.
	 */
	public void generate(GenerationContext context) {
		
		// The cast to Output narrows the declaration found among the operation's outputs; a null
		// from an empty invokee name passes through the cast unchanged.
		OutputMapping outputMapping = StepUtils.createOperationOutputMapping(
				getInvokerVariablePath(context), 
				(Output)getInvokeeVariable(context));
			
		getInvokeOperationStep().getOutputMappings().add(outputMapping);
	}

	/**
	 * Gets the step of the enclosing {@link InvokeOperationStepGenerator}.
	 * @return
	 */
	protected InvokeOperationStep getInvokeOperationStep() {
		
		InvokeOperationStepGenerator stepGenerator = (InvokeOperationStepGenerator)
			GeneratorUtils.getParent(this, InvokeOperationStepGenerator.class);
		
		return (InvokeOperationStep)stepGenerator.getStep();
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.OutputMappingGenerator#getInvocationTarget()
	 */
	@Override
	protected Core getInvocationTarget() {
		return getInvokeOperationStep().getOperation();
	}
}
