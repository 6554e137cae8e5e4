/*
 * Generates output variable declarations for the nearest enclosing operation or named query.
 * getCore picks that parent once and caches it, and getVariable looks up an existing output by
 * this generator's name. The createVariable overloads build an Output bound to an operation
 * variable when the core is an Operation, and a plain variable otherwise. addVariable then
 * attaches the result to a Method's or NamedQuery's output list.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.bean.Method;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;

public class OutputGenerator extends VariableGenerator
{
	/**
	 * Parent operation or named query, resolved lazily by getCore and reused by every later call;
	 * it is separate from the field of the same name in VariableGenerator.
	 */
	private Core core;
	
	/**
	 * Only a ZenlevikServiceOperation can map an output to one of its variables. Any other core, or
	 * a "variable" attribute that resolves to null or empty text, gives null.
	 */
	protected VariableDeclaration getAssignedVariable(IGenerationContext context)
	{
		VariableDeclaration variableDeclaration = null;
		if (!(this.getCore() instanceof ZenlevikServiceOperation))
		{
			return null;
		}
		
		//Look up the variable to be mapped to this output by name within the operation
		ZenlevikServiceOperation operation = (ZenlevikServiceOperation) this.getCore();
		// The descriptor's "variable" attribute is resolved against the context through the
		// snippet registry before being used as a lookup name.
		String variableText = SnippetRegistry.getInstance().getTextAttribute(context, this,
				this.getDescriptor().getAttribute("variable"));
		if (variableText != null && variableText.length() != 0)
		{
			variableDeclaration = VariableUtils.getVariable(operation, variableText);
		}
		
		return variableDeclaration;
	}
	
	@Override
	protected Modifier getDefaultModifier()
	{
		return null;
	}
	
	@Override
	protected VariableDeclaration getVariable(IGenerationContext context)
	{
		return VariableUtils.getOutput(this.getCore(), this.getName(context));
	}

	@Override
	protected VariableDeclaration createVariable(IGenerationContext context, String variableName, IType type,
			boolean isCollection)
	{
		// Operations get an Output bound to the assigned variable, which may be null; a named
		// query core falls through to a plain variable.
		if (this.getCore() instanceof Operation)
		{
			return VariableUtils.createOutput(variableName, type, this.getAssignedVariable(context), isCollection);
		}
		
		return VariableUtils.createVariable(variableName, type, isCollection);
	}

	@Override
	protected VariableDeclaration createVariable(IGenerationContext context, String variableName,
			PrimitiveType type, boolean isCollection)
	{
		if (this.getCore() instanceof Operation)
		{
			return VariableUtils.createOutput(variableName, type, this.getAssignedVariable(context), isCollection);
		}
		
		return VariableUtils.createVariable(variableName, type, isCollection);
	}
	
	@Override
	public void addVariable(Core core, VariableDeclaration variableDeclaration)
	{
		// A Method core needs the declaration cast to Output; a core that is neither a Method nor
		// a NamedQuery has nothing added.
		if (core instanceof Method)
		{
			((Method) core).getOutputs().add((Output) variableDeclaration);
		}
		else if (core instanceof NamedQuery)
		{
			((NamedQuery) core).getOutputs().add(variableDeclaration);
		}
	}

	@Override
	protected Core getCore()
	{
		// Operation is tried before named query, so a generator under both maps to the operation;
		// with neither found, generation stops with a RuntimeException.
		if (this.core == null)
		{
			this.core = GeneratorUtils.getOperation(this);
			if (this.core == null)
			{
				this.core = GeneratorUtils.getNamedQuery(this);
				if (this.core == null)
				{
					throw new RuntimeException("Unable to find parent core for variable.");
				}
			}
		}
		
		return this.core;
	}	
}
