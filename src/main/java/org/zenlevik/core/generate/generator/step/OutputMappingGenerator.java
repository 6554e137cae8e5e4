package org.zenlevik.core.generate.generator.step;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.generate.util.VariableUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * 
 * Generates an output mapping for a step instance.
 * 
 */
public abstract class OutputMappingGenerator extends AbstractGenerator {

	/** Cached action parent (operation or conversation) of the step **/
	private Core core;

	/**
	 * Gets the invokee variable attribute.
	 * @param context
	 * @return
	 */
	protected String getInvokeeVariableName(GenerationContext context) {
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("invokeeVariable"));
	}

	/**
	 * Gets the invoker variable attribute.
	 * @param context
	 * @return
	 */
	protected String getInvokerVariableName(GenerationContext context) {
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("invokerVariable"));
	}

	/**
	 * Gets the current step's action parent.
	 * 
	 */
	protected Core getActionParent() {
		
		// The parent is resolved once and cached, so later calls return the same parent without
		// searching again.
		if (core == null) {
			
			// An enclosing operation is preferred, and a conversation is searched only when no
			// operation is found.
			core = GeneratorUtils.getOperation(this);
			
			if (core == null) {
				core = GeneratorUtils.getConversation(this);
				
				if (core == null) {
					// Having neither ancestor is fatal, because invoker paths are built against
					// this parent.
					throw new RuntimeException("Unable to find action parent for step with id: " + getId());
				}
			}
		}
		
		return core;
	}

	/**
	 * Gets the invokee output variable
	 */
	protected VariableDeclaration getInvokeeVariable(GenerationContext context) {
		
		String invokeeVariableName = getInvokeeVariableName(context);
		
		// A missing or empty name returns null before the invocation target is looked up.
		if (invokeeVariableName != null && invokeeVariableName.length() > 0) {
			// The name is matched among the target's outputs, where the input mapping generator
			// matches among inputs.
			return VariableUtils.getOutput(getInvocationTarget(), invokeeVariableName);
		}
		
		return null;
	}


	/**
	 * Gets the invocation target
	 * @return
	 */
	protected abstract Core getInvocationTarget();

	
	
	/**
	 * Gets the invoker variable path from the {@link Attribute} "invokerVariable" attribute.
	 * @return
	 */
	protected VariablePath getInvokerVariablePath(GenerationContext context) {
		
		String invokerVariableName = getInvokerVariableName(context);
		
		VariablePath variablePath = null;
		
		// A missing or empty invoker name gives null, and the action parent is not resolved.
		if (invokerVariableName != null && invokerVariableName.length() > 0) {
			// The path is built by VariableUtils against the cached parent, not parsed by
			// VariableParser as in the step generators.
			variablePath = VariableUtils.createVariablePath(getActionParent(), invokerVariableName);
		}
		
		return variablePath;
	}
	
	
	
}
