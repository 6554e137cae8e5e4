/*
 * Adds one output mapping to the named-query step of the nearest enclosing
 * ExecuteNamedQueryStepGenerator. The mapping pairs an invoker variable path, resolved in the
 * action parent, with an output of the step's named query. The named query is read from the
 * parent's already generated step, so that step must exist before this generator runs.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.executenamedquery.OutputMapping;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates an output mapping for a {@link ExecuteNamedQueryStep} instance.
 * 
 */
public class NamedQueryOutputMappingGenerator extends OutputMappingGenerator {

	/**
	 * Generates the output mapping.
	 */
	public void generate(GenerationContext context) {
		
		OutputMapping outputMapping = StepUtils.createNamedQueryOutputMapping(
				getInvokerVariablePath(context), 
				getInvokeeVariable(context));
			
		// This appends rather than replaces, so each output mapping descriptor adds one more entry
		// to the step.
		getExecuteNamedQueryStep().getOutputMappings().add(outputMapping);
	}

	/**
	 * Gets the step of the enclosing {@link ExecuteNamedQueryStepGenerator}.
	 * @return
	 */
	protected ExecuteNamedQueryStep getExecuteNamedQueryStep() {
		
		ExecuteNamedQueryStepGenerator stepGenerator = (ExecuteNamedQueryStepGenerator)
			GeneratorUtils.getParent(this, ExecuteNamedQueryStepGenerator.class);
		
		return (ExecuteNamedQueryStep)stepGenerator.getStep();
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.OutputMappingGenerator#getInvocationTarget()
	 */
	@Override
	protected Core getInvocationTarget() {
		return getExecuteNamedQueryStep().getNamedQuery();
	}
}
