/*
 * Builds a step that searches a collection variable. The step is created first and then filled in
 * from descriptor attributes: the name, the raw "criteriaType" text, the source collection and
 * target variable as paths parsed against the action parent's design context, and the
 * "searchExpression" text as a statement block. Each optional value stays null when its attribute
 * is missing or empty. Construction has no try block, so any exception reaches the caller as
 * thrown.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.searchcollection.SearchCollectionStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates {@link SearchCollectionStep} instances.
 * 
 */
public class SearchCollectionStepGenerator extends StepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	public Step generateStep(GenerationContext context) {
		
		// The overload without a name is used here, so the name is assigned separately on the next
		// line.
		SearchCollectionStep searchCollectionStep = (SearchCollectionStep)StepUtils.createStep(SearchCollectionStep.class);
		
		searchCollectionStep.setName(getName(context));
		searchCollectionStep.setCriteriaType(getCriteriaType(context));
		// The source collection and the target variable are resolved the same way, each through
		// its own DesignContext built on the action parent.
		searchCollectionStep.setSourceCollection(getSourceCollection(context));
		searchCollectionStep.setTargetVariable(getTargetVariable(context));
		searchCollectionStep.setSearchExpression(getSearchExpression(context));
				
		return searchCollectionStep;
	}

	/**
	 * Gets the criteria type.
	 * @param context
	 * @return
	 */
	protected String getCriteriaType(GenerationContext context) {
		
		// The text is returned as is, with no check or parsing, so any value passes to the step
		// unchanged.
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("criteriaType"));
	}

	/**
	 * Gets the source collection. 
	 * @return the Variable indexed by the name given by the {@link Attribute} "sourceCollection"
	 */
	protected VariablePath getSourceCollection(GenerationContext context) {
		
		String sourceCollectionName = getSourceCollectionName(context);
		
		VariablePath variablePath = null;
		
		// Parsing runs only for a non-empty name; for example, an attribute text of "" leaves the
		// path null and no DesignContext is created.
		if (sourceCollectionName != null && sourceCollectionName.length() > 0) {
			DesignContext designContext = new DesignContext(getActionParent());
			variablePath = VariableParser.getVariablePath(designContext, sourceCollectionName);
		}
		
		return variablePath;
	}

	/**
	 * @return the sourceCollectionName
	 */
	protected String getSourceCollectionName(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("sourceCollection"));
	}

	/**
	 * Gets the target variable from the "targetVariable" attribute.
	 * @param context
	 * @return
	 */
	protected VariablePath getTargetVariable(GenerationContext context) {
		
		String targetVariableName = getTargetVariableName(context);
		
		VariablePath variablePath = null;
		
		if (targetVariableName != null && targetVariableName.length() > 0) {
			DesignContext designContext = new DesignContext(getActionParent());
			variablePath = VariableParser.getVariablePath(designContext, targetVariableName);
		}
		
		return variablePath;
	}

	/**
	 * @return the targetVariableName
	 */
	protected String getTargetVariableName(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("targetVariable"));
	}

	
	/**
	 * Gets the search expression.
	 * @param context
	 * @return
	 */
	protected StatementBlock getSearchExpression(GenerationContext context) {
		
		
		String searchExpressionText = GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("searchExpression"));
		
		StatementBlock searchExpression = null;
		
		// Only non-empty text becomes a statement block; a missing or empty search expression
		// leaves the step's search expression null.
		if (searchExpressionText != null && searchExpressionText.length() > 0) {
			searchExpression = StepUtils.createStatementBlock(searchExpressionText);
		}
		
		return searchExpression;
	}
	

}
