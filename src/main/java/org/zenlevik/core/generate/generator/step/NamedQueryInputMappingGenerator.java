/*
 * Adds one input mapping to the named-query step owned by the nearest enclosing
 * ExecuteNamedQueryStepGenerator. The mapping source is either a Java getter built from the
 * "inputName" attribute or a Groovy "inputExpression". The target is the named query's input named
 * by "invokeeVariable". That input is looked up on the step's named query, so the parent generator
 * must already have produced its step with the query set.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.executenamedquery.InputMapping;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates an input mapping for a {@link ExecuteNamedQueryStep} instance.
 * 
 */
public class NamedQueryInputMappingGenerator extends InputMappingGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.AbstractGenerator#generate(org.zenlevik.core.generate.context.GenerationContext)
	 */
	public void generate(GenerationContext context) {
		
		String input = null; 
		
		if (hasInputVariable()) {
			input = getInputField(context);
			// The language is set on the shared step, so when several input mappings are
			// generated, the last one decides whether the step is Java or Groovy.
			getExecuteNamedQueryStep().setLanguage(Language.JAVA);
		} else {
			input = getInputExpression(context);
			getExecuteNamedQueryStep().setLanguage(Language.GROOVY);
		}
		
		InputMapping inputMapping = StepUtils.createNamedQueryInputMapping(input, getInvokeeVariable(context));
			
		getExecuteNamedQueryStep().getInputMappings().add(inputMapping);
	}

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.InputMappingGenerator#getInvocationTarget()
	 */
	@Override
	protected Core getInvocationTarget() {
		return getExecuteNamedQueryStep().getNamedQuery();
	}

	/**
	 * Gets the step of the enclosing {@link ExecuteNamedQueryStepGenerator}.
	 * @return
	 */
	protected ExecuteNamedQueryStep getExecuteNamedQueryStep() {
		
		ExecuteNamedQueryStepGenerator stepGenerator = (ExecuteNamedQueryStepGenerator)GeneratorUtils.getParent(this, ExecuteNamedQueryStepGenerator.class);
		return (ExecuteNamedQueryStep)stepGenerator.getStep();
	}
	
}
