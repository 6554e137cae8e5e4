/*
 * Builds the model exception for this generator before its children run, reusing one with the same
 * name already under the parent container or creating a new one and registering it as a change
 * under that parent; the result becomes this generator's core and is readable through
 * getException.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IExceptionGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ZenlevikModelFactory;

public class ExceptionGenerator extends CoreGenerator implements IExceptionGenerator 
{
	/**
	 * Set by createException, so it is null until generateBeforeChildren has run.
	 */
	protected org.zenlevik.core.model.service.Exception exception;

	/**
	 * override to set the Cores. No Generators at this point!
	 */
	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		setCore(createException(context));
	}

	/**
	 * create the exception core
	 * 
	 * @param context -
	 *            the generation context
	 * @return Exception
	 */
	public org.zenlevik.core.model.service.Exception createException(IGenerationContext context)
	{
		String name = getName(context);
		Container parent = null;

		// A null or empty name stops generation before any parent lookup is made.
		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Exception must have a name.");
		}
		else
		{
			parent = getParentContainer();

			if (parent == null)
			{
				throw new RuntimeException("Unable to find parent for exception: " + name);
			}

			exception = GeneratorUtils.getException(getContext(), parent, name);

	        // An exception found by name is returned as it is: its description and super type are
	        // not updated and no change is registered for it.
	        if (exception == null) {

				exception = (org.zenlevik.core.model.service.Exception) ZenlevikModelFactory
						.createInstance(org.zenlevik.core.model.service.Exception.class);
				exception.setName(name);
				exception.setDescription(getDescription());

				String superClass = getSuperClass(context);
				// A blank or missing extends attribute leaves the type unset.
				if (superClass != null && superClass.length() > 0) {
					exception.setType(superClass);
				}

				registerCoreChange(exception, parent);
			}
			
			return (exception);
		}	
	}
	
	/**
	 * return the super class (if any)
	 * 
	 * @param context -
	 *            the generation context
	 * @return String
	 */
	protected String getSuperClass(IGenerationContext context) {
		return getDescriptor().getAttribute("extends");		
	}

	public org.zenlevik.core.model.service.Exception getException()
	{
		return exception;
	}
}
