/*
 * Adds an exception to the throws list of the enclosing service operation and saves the operation.
 * The exception is looked up as a context variable named by the "exceptionName" attribute.
 * generate tries once and, if that variable is not yet set, queues a DeferredGenerationAction;
 * deferredGenerate retries and fails if it is still missing.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.action.DeferredGenerationAction;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.generator.IDeferredGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

public class ThrowsGenerator extends AbstractGenerator implements IDeferredGenerator
{
	protected ZenlevikServiceOperation operation;

	public void generate(IGenerationContext context)
	{
		this.addToOperation(context, true);
	}

	public void deferredGenerate(IGenerationContext context)
	{
		this.addToOperation(context, false);
	}

	public String getExceptionName(IGenerationContext context)
	{
		return this.getDescriptor().getAttribute("exceptionName");
	}

	protected void addToOperation(IGenerationContext context, boolean deferrable)
	{
		String name = this.getExceptionName(context);
		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Throws must have a name.");
		}

		org.zenlevik.core.model.service.Exception exception =
			(org.zenlevik.core.model.service.Exception)context.getVariable(name);
		// A null variable means the exception is not available yet; only the first pass may defer,
		// and it returns without touching the operation.
		if (exception == null)
		{
			if (deferrable)
			{
				context.getGenerationActionCacheManager().addGenerationAction(new DeferredGenerationAction(this));
				return;
			}
			else
			{
				throw new RuntimeException("Unable to find exception: " + name);
			}
		}

		this.operation = this.getOperation();
		if (this.operation == null)
		{
			throw new RuntimeException("Unable to find operation");
		}

		//Add the exception and save the operation, unless the operation already declares it
		if (this.operation.getThrowsList().contains(exception))
		{
			// An exception already in the list leaves the operation unsaved, so reruns add no
			// duplicates.
			return;
		}
		this.operation.getThrowsList().add(exception);
		try
		{
			// Saving happens only when the list changed; persistence failures are wrapped with the
			// exception name.
			this.operation.save();
		}
		catch(PersistenceException x)
		{
			throw new RuntimeException("Unable to save operation for throws: " + name, x);
		}
	}

	public ZenlevikServiceOperation getOperation()
	{
		// A null result is not cached, so each later call searches again until an operation is
		// found.
		if (this.operation == null)
		{
			this.operation = GeneratorUtils.getOperation(this);
		}

		return this.operation;
	}
}
