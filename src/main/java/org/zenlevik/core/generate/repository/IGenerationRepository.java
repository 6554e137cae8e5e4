/*
 * Lookup contract that returns a generation context, user interface, resource or application by
 * name; the Ecore repository here supports only resources and throws UnsupportedOperationException
 * for the rest.
 */
package org.zenlevik.core.generate.repository;

import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.ui.IGenerationUserInterface;

public interface IGenerationRepository
{
	public IGenerationContext getGenerationContext (String contextName);

	public IGenerationUserInterface getGenerationUserInterface (String userInterfaceName);	
	
	public IGenerationResource getGenerationResource (String resourceName);	
	
	public IGenerationApplication getGenerationApplication (String applicationName);	
}
