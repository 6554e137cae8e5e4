/*
 * Builds a step that searches a data store. The data store, the target variable path, the raw
 * "criteriaType" and "entityAlias" texts and the search expression are gathered from the
 * descriptor and passed to one factory call. The "refresh" flag is then set on the returned step.
 * The search expression is kept as variable text tied to the action parent. Any exception is
 * rethrown as a RuntimeException naming the step.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.searchdatastore.SearchDataStoreStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates {@link SearchDataStoreStep} instances.
 * 
 */
public class SearchDataStoreStepGenerator extends DataStoreStepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	public Step generateStep(GenerationContext context) {
		
		try {
			SearchDataStoreStep searchDataStoreStep = StepUtils.createSearchDataStoreStep(getName(context),
					getDataStore(context), getTargetVariable(context),
					getCriteriaType(context), getEntityAlias(context),
					getSearchExpression(context));
			
			// The factory takes no refresh argument, so the flag is applied to the created step
			// afterwards, with false passed as its default.
			searchDataStoreStep.setRefreshFlag(getRefreshFlag(context));
			
			return searchDataStoreStep;
		} catch (Exception x) {
			
			throw new RuntimeException("Error creating SearchDataStore step: " + getName(context), x);
		}
	}

	
	/**
	 * Gets the search expression.
	 * @param context
	 * @return
	 */
	protected VariableText getSearchExpression(GenerationContext context) {
		
		String searchExpressionText = GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("searchExpression"));
		
		VariableText searchExpression = null;
		
		if (searchExpressionText != null && searchExpressionText.length() > 0) {
			// Null or empty text gives null; any other text becomes a VariableText created with
			// the action parent.
			searchExpression = StepUtils.createVariableText(searchExpressionText, getActionParent());
		}
		
		return searchExpression;
	}
	
	/**
	 * Gets the criteria type.
	 */
	protected String getCriteriaType(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("criteriaType"));
	}

	/**
	 * Gets the entity alias.
	 */
	protected String getEntityAlias(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("entityAlias"));
	}
	
	/**
	 * Gets the refresh flag.
	 */
	protected boolean getRefreshFlag(GenerationContext context) {
		
		return GroovyUtils.getBooleanAttribute(context, getDescriptor().getAttribute("refresh"), false);
	}
}
