package org.zenlevik.core.generate.application;

import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * The ids that name an application's context, resource and user interface.
 */
public interface IGenerationApplication {
	
	public String getUserInterfaceId();
	
	public String getResourceId();
	
	public String getContextId();

	public void setContext(IGenerationContext context);

	public IGenerationContext getContext();

	/**
	 * Shows the user interface, if any, then runs the resource in a workspace job or inline.
	 */
	public void execute(boolean job);
}
