/*
 * Builds one workflow step from a descriptor and attaches it to its enclosing action. generate
 * asks the subclass for a bare Step through generateStep, then fills in its name, description and
 * log-and-continue flag. It appends the step to the action found through GeneratorUtils and
 * registers this generator with the nearest IActionGenerator ancestor. The action and its
 * operation-or-conversation parent are each looked up once and then cached in fields.
 */
package org.zenlevik.core.generate.generator.step;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.intf.IActionGenerator;
import org.zenlevik.core.generate.intf.IStepGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;

public abstract class StepGenerator extends AbstractGenerator implements IStepGenerator {
	private Action action;
	private Core core;
	private Step step;

	protected abstract Step generateStep(GenerationContext context);

	@Override public void generate(GenerationContext context) {
		// The step field is overwritten on each call. A null from generateStep leaves the action
		// untouched and skips registration.
		step = generateStep(context);
		if (step != null) {
			step.setName(getName(context));
			step.setDescription(getDescription(context));
			step.setLogExceptionsAndContinue(getLogExceptionsAndContinue(context));
			getAction().getSteps().add(step);
			
			// An IActionGenerator ancestor must exist, because the result is dereferenced without
			// a null check.
			IActionGenerator actionGenerator = (IActionGenerator) GeneratorUtils.getParent(this, IActionGenerator.class);
			actionGenerator.addStepGenerator(this);
		}
	}
	
	public Step getStep() {
		return step;
	}

	@Override public List<String> getNextSteps() {
		List<String> nextSteps = new ArrayList<String>();
		String nsValue = getDescriptor().getAttribute("nextSteps");
		if (nsValue != null) {
			// Entries are not trimmed, so "a, b" yields "a" and " b". A missing attribute yields
			// an empty list.
			final String[] ns = nsValue.split(",");
			nextSteps.addAll(Arrays.asList(ns));
		}
		return nextSteps;
	}

	@Override public String getId() {
		return getDescriptor().getAttribute("id");
	}

	protected Core getActionParent() {
		// Operation is tried before conversation. When neither is found, a RuntimeException naming
		// the step id is thrown and nothing is cached.
		if (core == null) {
			core = GeneratorUtils.getOperation(this);
			if (core == null) {
				core = GeneratorUtils.getConversation(this);
				if (core == null) {
					throw new RuntimeException("Unable to find action parent for step with id: "
							+ getId());
				}
			}
		}
		return core;
	}

	public Action getAction() {
		if (action == null) {
			action = GeneratorUtils.getAction(this);
		}
		return action;
	}
	
	protected boolean getLogExceptionsAndContinue(GenerationContext context) {
		return GroovyUtils.getBooleanAttribute(context, getDescriptor().getAttribute("logExceptionsAndContinue"), false);
	}
}
