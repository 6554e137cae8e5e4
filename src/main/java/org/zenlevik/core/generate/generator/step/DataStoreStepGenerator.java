package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Helper for Steps that work with data stores.
 * 
 */
public abstract class DataStoreStepGenerator extends StepGenerator {

	/**
	 * Gets the dataStore specified by the {@link Attribute} "dataStore".
	 * @param context
	 * @return
	 */
	protected DataStore getDataStore(GenerationContext context) {
		
		// The attribute value is cast to DataStore, so an attribute holding any other type fails
		// here with a ClassCastException.
		return (DataStore)GroovyUtils.getCoreAttribute(context, getDescriptor().getAttribute("dataStore")); 
	}

	/**
	 * Gets the target variable from the "targetVariable" attribute.
	 * @param context
	 * @return
	 */
	protected VariablePath getTargetVariable(GenerationContext context) {
		
		String targetVariableName = getTargetVariableName(context);
		
		VariablePath variablePath = null;
		
		// A missing or empty name gives a null path, and the parser is never called for it.
		if (targetVariableName != null && targetVariableName.length() > 0) {
			// The name is resolved against this step's action parent, so the same name can give
			// different paths under different parents.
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
}
