/*
 * Wraps this generator's text as a Java method implementation, sets it on the operation found
 * among its parent generators, and registers a change on the nearest core-generating parent so the
 * update is recorded.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.jet.JetTextGenerator;
import org.zenlevik.core.generate.intf.ICoreGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.bean.BeanFactory;
import org.zenlevik.core.model.bean.TextualMethodImplementation;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

public class MethodImplementationGenerator extends JetTextGenerator
{
	private ZenlevikServiceOperation operation;

	public void generate(IGenerationContext context)
	{
		TextualMethodImplementation tmi = createImplementation();
		
		// Replaces whatever implementation the operation already had.
		Operation operation = getOperation();
		operation.setImplementation(tmi);

        ICoreGenerator parent = (ICoreGenerator) GeneratorUtils.getParent(
				this, ICoreGenerator.class);
        parent.registerCoreChange(parent.getCore(), parent.getParentContainer());		
	}	

	public ZenlevikServiceOperation getOperation()
	{
		// Looked up once and cached; a null result is looked up again on the next call.
		if (operation == null)
		{
			operation = GeneratorUtils.getOperation(this);
		}	
		return operation;
	}
	
	/**
	 * getText supplies the body, while the language is always set to Java whatever the text holds.
	 */
	protected TextualMethodImplementation createImplementation() {
		TextualMethodImplementation tmi = BeanFactory.eINSTANCE.createTextualMethodImplementation();
		tmi.setLanguage(Language.JAVA);
		tmi.setText(getText());
		return tmi;
	}
}
