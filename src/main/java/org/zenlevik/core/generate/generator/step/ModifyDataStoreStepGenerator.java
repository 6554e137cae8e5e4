/*
 * Builds a step that modifies a data store. It gathers the data store, the "actionType" text, the
 * resolved target variable path and the "flush" flag from the descriptor, then passes them all to
 * one factory call. The data store and the target variable come from the inherited
 * DataStoreStepGenerator helpers. An exception at any point in gathering or construction is
 * rethrown as a RuntimeException naming the step.
 */
package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.modifydatastore.ModifyDataStoreStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates {@link ModifyDataStoreStep} instances.
 * 
 */
public class ModifyDataStoreStepGenerator extends DataStoreStepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	public Step generateStep(GenerationContext context) {
		
		try {
			return StepUtils.createModifyDataStoreStep(getName(context),
					getDataStore(context), getActionType(context), getTargetVariable(context), getFlushFlag(context));
		} catch (Exception x) {
			throw new RuntimeException("Error creating ModifyDataStore step: " + getName(context), x);
		}
	}
	

	/**
	 * Gets the actionType from the "actionType" {@link Attribute}.
	 * @param context
	 * @return
	 */
	protected String getActionType(GenerationContext context) {
		
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("actionType"));
	}

	/**
	 * Gets the flush flag.
	 */
	protected boolean getFlushFlag(GenerationContext context) {
		
		// False is passed as the default value for the flush flag.
		return GroovyUtils.getBooleanAttribute(context, getDescriptor().getAttribute("flush"), false);
	}

	
}
