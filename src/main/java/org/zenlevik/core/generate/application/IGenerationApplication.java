package org.zenlevik.core.generate.application;

/**
 * The ids that name an application's context, resource and user interface.
 */
public interface IGenerationApplication {
	
	public String getUserInterfaceId();
	
	public String getResourceId();
	
	public String getContextId();
}
