/*
 * Builds a Groovy step from a step descriptor. The step is created under the descriptor's name,
 * its "script" attribute text is wrapped in a statement block, and its language is set to Groovy.
 * Any exception thrown while building it is rethrown as a RuntimeException that carries the step
 * name.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates Groovy Steps.
 * 
 */
public class GroovyStepGenerator extends StepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	@Override
	public Step generateStep(GenerationContext context) {
		
		try {
			GroovyStep groovyStep = (GroovyStep)StepUtils.createStep(GroovyStep.class, getName(context));
			
			groovyStep.setScript(StepUtils.createStatementBlock(getScript(context)));
			groovyStep.setLanguage(Language.GROOVY);
			
			return groovyStep;
		} catch (Exception x) {
			// Any Exception from the steps above is wrapped, so callers get an unchecked exception
			// that names the failing step.
			throw new RuntimeException("Error creating Groovy step: " + getName(context), x);
		}
	}

	/**
	 * Gets the groovy script
	 * @param context
	 * @return
	 */
	protected String getScript(GenerationContext context) {
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("script"));
	}
}
