package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * Generates inputs for either an enclosing operation or a named query.
 */
public class InputGenerator extends VariableGenerator {
	private Core core;
	
	/**
	 * return null as inputs have no default modifier
	 * 
	 * @return - the modifier
	 */
	@Override
	protected Modifier getDefaultModifier() {
		// Returning null means an input carries no modifier.
		return null;
	}

	/**
	 * add the input to the specified core. This could be a service
	 * operation or a named query
	 * 
	 * @param core -
	 *            the core to add to
	 * @param variableDeclaration -
	 *            the input to add to the core
	 */
	@Override
	public void addVariable(Core core, VariableDeclaration variableDeclaration) {
		// Any core that is not an Operation is cast to NamedQuery. getCore only returns those two
		// kinds.
		if (core instanceof Operation)
			((Operation) core).getInputs().add(variableDeclaration);
		else
			((NamedQuery) core).getInputs().add(variableDeclaration);
	}
	
	/**
	 * return an input
	 * 
	 * @param context -
	 *            the generation context
	 * @return the input
	 */
	@Override
	protected VariableDeclaration getVariable(IGenerationContext context) {
		return VariableUtils.getInput(getCore(), getName(context));
	}
	
	/**
	 * return the core this input is attached to
	 * 
	 * @return the core
	 */
	@Override
	protected Core getCore() {
		// The operation is looked up first, so an enclosing operation takes precedence over a
		// named query. The result is cached after the first lookup.
		if (core == null) {
			core = GeneratorUtils.getOperation(this);

			if (core == null) {
				core = GeneratorUtils.getNamedQuery(this);

				if (core == null) {
					throw new RuntimeException("Unable to find parent core for variable.");
				}
			}
		}
		return core;
	}

}
