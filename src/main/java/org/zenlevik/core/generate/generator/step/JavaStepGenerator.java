/*
 * Builds an inline Java step. The step is created under the descriptor's name, marked with the
 * "inline" invocation type, given the "inlineJava" attribute text as its code and set to the Java
 * language. The code is wrapped in a new VariableText whose id comes from EcoreUtil.generateUUID,
 * so each generated step gets its own text object with a distinct id. Exceptions are rethrown as a
 * RuntimeException naming the step.
 */
package org.zenlevik.core.generate.generator.step;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.variable.impl.VariableTextImpl;
import org.zenlevik.core.steps.invokejava.InvokeJavaStep;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Generates Java steps.
 * 
 */
public class JavaStepGenerator extends StepGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.step.StepGenerator#generateStep(org.zenlevik.core.generate.context.GenerationContext)
	 */
	@Override
	public Step generateStep(GenerationContext context) {
		
		try {
			InvokeJavaStep javaStep = (InvokeJavaStep)StepUtils.createStep(InvokeJavaStep.class, getName(context));
			
			javaStep.setInvocationType("inline");
			javaStep.setCode(getInlineJava(context));
			javaStep.setLanguage(Language.JAVA);
			
			return javaStep;
		} catch (Exception x) {
			throw new RuntimeException("Error creating Java step: " + getName(context), x);
		}
	}

	/**
	 * Wraps the "inlineJava" attribute in a new {@link VariableText} with a generated id.
	 */
	protected VariableText getInlineJava(GenerationContext context) {
		
		// There is no empty check here: a VariableText is built in every case, holding whatever
		// text the attribute lookup returned.
		String inlineJavaString = GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("inlineJava"));
		
		VariableText inlineJava = new VariableTextImpl();
		inlineJava.setId(EcoreUtil.generateUUID());
		inlineJava.setText(inlineJavaString);
		
		return inlineJava;
	}
}
