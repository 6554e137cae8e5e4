/*
 * Creates a variable declaration under the nearest operation or service, reusing one that already
 * has this generator's name. createVariable checks getVariable first; otherwise it builds a
 * declaration through the superclass, adds it with addVariable and registers a change on the
 * nearest parent core generator. Subclasses change where variables live by overriding getCore,
 * getVariable, the typed create overloads and addVariable.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.ICoreGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;

public class VariableGenerator extends AbstractVariableGenerator
{
	/**
	 * Cached result of this class's getCore.
	 */
	private Core core;
	
	public void generate(IGenerationContext context)
	{
		this.createVariable(context);
	}
	
	@Override
	public VariableDeclaration createVariable(IGenerationContext context)
	{
		//Check for existing variable
		VariableDeclaration variableDeclaration = this.getVariable(context);
		// An existing variable of this name is returned without any change being registered.
		if (variableDeclaration == null)
		{
			variableDeclaration = super.createVariable(context);
			if (variableDeclaration != null)
			{
				this.addVariable(this.getCore(), variableDeclaration);
				
				//Register a core change with the parent core generator
				ICoreGenerator coreGenerator = (ICoreGenerator) GeneratorUtils.getParent(this, ICoreGenerator.class);
				// The parent generator's own core and container are registered as changed, not the
				// variable itself.
				coreGenerator.registerCoreChange(coreGenerator.getCore(), coreGenerator.getParentContainer());
			}
			else
			{
				// When no declaration can be built, a message is printed and null is returned, so
				// callers must handle null.
				String coreName = getCore() != null ? getCore().getName() : "UNKNOWN";
				System.out.println("Unable to create variable: " + getName(context) + " for core: " +
				coreName);
			}
		}
		return variableDeclaration;
	}
	
	protected VariableDeclaration getVariable(IGenerationContext context)
	{
		return VariableUtils.getVariable(this.getCore(), this.getName(context));
	}

	@Override
	protected VariableDeclaration createVariable(IGenerationContext context, String variableName, IType type,
			boolean isCollection)
	{
		return VariableUtils.createVariable(variableName, type, isCollection);
	}

	@Override
	protected VariableDeclaration createVariable(IGenerationContext context, String variableName,
			PrimitiveType type, boolean isCollection)
	{
		return VariableUtils.createVariable(variableName, type, isCollection);
	}
	
	public void addVariable(Core core, VariableDeclaration variableDeclaration)
	{
		VariableUtils.addVariable(core, variableDeclaration);
	}

	
	protected Core getCore()
	{
		// Operation is tried before service; with neither found, a RuntimeException stops
		// generation.
		if (this.core == null)
		{
			this.core = GeneratorUtils.getOperation(this);
			if (this.core == null)
			{
				this.core = GeneratorUtils.getService(this);
				if (this.core == null)
				{
					throw new RuntimeException("Unable to find parent core for variable.");
				}
			}
		}
		
		return this.core;
	}	
}
