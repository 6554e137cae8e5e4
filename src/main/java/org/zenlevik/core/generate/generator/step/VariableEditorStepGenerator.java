/*
 * Creates a variable editor step from the descriptor. Its statements come from the "statements"
 * attribute, cut into one StatementBlock per semicolon-terminated statement, and its language is
 * read from the "language" attribute.
 */
package org.zenlevik.core.generate.generator.step;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableFactory;
import org.zenlevik.core.steps.util.StepUtils;
import org.zenlevik.core.steps.variableeditor.VariableEditorStep;

public class VariableEditorStepGenerator extends StepGenerator {

	public static final String SEMICOLON = ";";
	
	@Override public Step generateStep(GenerationContext context) {
		// Any failure while creating or filling the step is rethrown as a RuntimeException that
		// carries the step name.
		try {
			VariableEditorStep step = (VariableEditorStep) StepUtils.createStep(VariableEditorStep.class, getName(context));
			step.setLanguage(getLanguage());
			step.setStatementBlocks(getStatementBlocks(context));
			return step;
		}
		catch (Exception x) {
			throw new RuntimeException("Error creating variable editor step: " + getName(context), x);
		}
	}

	protected List<StatementBlock> getStatementBlocks(GenerationContext context) {
		List<StatementBlock> blocks = new ArrayList<StatementBlock>();
		String statementsText = getStatements(context);
		// A missing statements value gives an empty list rather than null.
		if (statementsText == null) {
			return blocks;
		}

		// String.split drops trailing empty pieces and each piece gets its semicolon back. So
		// "a=1;b=2;" and "a=1;b=2" both give the blocks "a=1;" and "b=2;", while "" gives a single
		// ";" block.
		final String[] statements = statementsText.split(SEMICOLON);
		for (String statementText : statements) {
			StatementBlock statementBlock = VariableFactory.eINSTANCE.createStatementBlock();
			statementBlock.setText(statementText + SEMICOLON);
			blocks.add(statementBlock);
		}
	
		return blocks;
	}

	protected String getStatements(GenerationContext context) {
		return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("statements"));
	}
	
	protected Language getLanguage() {
		String language = getDescriptor().getAttribute("language");
		// StringUtils.equalsIgnoreCase accepts null, and matching ignores case. A missing
		// attribute, or any value other than GROOVY's text, falls back to JAVA.
		if (StringUtils.equalsIgnoreCase(language, Language.GROOVY.toString())) {
			return Language.GROOVY;
		}
		return Language.JAVA;
	}
	
}
