package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates {@link ExecuteNamedQueryStep} instances.
 * 
 */
public class ExecuteNamedQueryStepGenerator extends StepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	public Step generateStep(GenerationContext context) {
		
		ExecuteNamedQueryStep executeStep = null;
		
		// No try/catch here, so a failure while building this step propagates without the step
		// name attached.
		executeStep = (ExecuteNamedQueryStep)StepUtils.createStep(ExecuteNamedQueryStep.class);
		executeStep.setName(getName(context));
		
		// The named query is only looked up, never created, so it must already be in the context.
		// The mapping generators below read it back from this step.
		executeStep.setNamedQuery(getNamedQuery(context));
				
		return executeStep;
	}

	/**
	 * Gets a named query from the context (existing generated named queries) based on the named query name given
	 */
	protected NamedQuery getNamedQuery(GenerationContext context) {
		
		String namedQueryName = getNamedQueryName(context);
		
		NamedQuery query = null;
		
		// A missing or empty name leaves the query null, and the context is not asked for it.
		if (namedQueryName != null && namedQueryName.length() > 0) {
			query = context.getNamedQuery(namedQueryName);
		}
		
		return query;
	}

	/**
	 * Gets the named query name attribute.
	 */
	protected String getNamedQueryName(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("namedQuery"));
	}

}
