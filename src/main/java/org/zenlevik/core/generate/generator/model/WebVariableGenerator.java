/*
 * Creates variables for web cores: inside a Conversation or WebController the declaration is built
 * as a web variable, and anywhere else it falls back to VariableGenerator's operation or service
 * handling. getCore prefers the nearest conversation, then the nearest web controller, then the
 * inherited lookup, and caches the result.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;

public class WebVariableGenerator extends VariableGenerator
{
	/**
	 * Separate from VariableGenerator's private field; holds whichever core this class's getCore
	 * found.
	 */
	private Core core;

	@Override
	protected VariableDeclaration createVariable(IGenerationContext context, String variableName, IType type,
			boolean isCollection)
	{
		Core core = this.getCore();
		// A core from the inherited lookup is an operation or service, so it falls to the plain
		// variable path.
		if (core instanceof Conversation || core instanceof WebController)
		{
			return VariableUtils.createWebVariable(variableName, type, isCollection);
		}
		else
		{
			return super.createVariable(context, variableName, type, isCollection);
		}
	}

	@Override
	protected VariableDeclaration createVariable(IGenerationContext context, String variableName,
			PrimitiveType primitiveType, boolean isCollection)
	{
		Core core = this.getCore();
		if (core instanceof Conversation || core instanceof WebController)
		{
			return VariableUtils.createWebVariable(variableName, primitiveType, isCollection);
		}
		else
		{
			return super.createVariable(context, variableName, primitiveType, isCollection);
		}
	}
	
	@Override
	protected Core getCore()
	{
		if (this.core == null)
		{
			this.core = GeneratorUtils.getConversation(this);
			if (this.core == null)
			{
				this.core = GeneratorUtils.getWebController(this);
				if (this.core == null)
				{
					// super.getCore throws when no operation or service exists either, so a
					// generator with no web or service parent fails here.
					this.core = super.getCore();
				}
			}
		}
		
		return this.core;
	}
	
}
