package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.generate.util.VariableUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.util.JavaUtils;

/**
 * Generates an input mapping for a step.
 * 
 */
public abstract class InputMappingGenerator extends AbstractGenerator {

	/**
	 * Gets the input variable
	 */
	protected VariableDeclaration getInvokeeVariable(GenerationContext context) {
		
		String invokeeVariableName = getInvokeeVariableName(context);
		
		VariableDeclaration variableDeclaration = null;
		
		// A missing or empty invokee name gives a null declaration, and the invocation target is
		// never touched.
		if (invokeeVariableName != null && invokeeVariableName.length() > 0) {
			// The name is matched among the target's inputs. The target is read from the enclosing
			// step, so that step must already have it set.
			variableDeclaration = VariableUtils.getInput(getInvocationTarget(), invokeeVariableName);
		}
		
		return variableDeclaration;
	}
	
	/**
	 * Gets the invocation target.
	 * @return
	 */
	protected abstract Core getInvocationTarget();
		
	/**
	 * Gets the input expression attribute.
	 * @param context
	 * @return
	 */
	protected String getInputExpression(GenerationContext context) {
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("inputExpression"));
	}
	
	/**
	 * Gets the invokee variable name attribute
	 */
	protected String getInvokeeVariableName(GenerationContext context) {
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("invokeeVariable"));
	}

	/**
	 * Get the input field attribute.
	 */
	protected String getInputField(GenerationContext context) {
		
		String field = GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("inputName"));
		
		// The inputName value goes through JavaUtils.getJavaGetForVariable rather than being used
		// as raw text.
		return JavaUtils.getJavaGetForVariable(field, false, null);
	}
	
	/**
	 * Determines if an "inputName" attribute is present.
	 * @return
	 */
	protected boolean hasInputVariable() {
		// This only checks that the descriptor declares inputName, not that it has a value. A
		// declared but empty inputName still selects the Java path.
		if (getDescriptor().getAttribute("inputName") != null) {
			return true;
		}
		
		return false;
	}
}
