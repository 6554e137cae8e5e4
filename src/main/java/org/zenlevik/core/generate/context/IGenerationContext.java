/*
 * Contract for the state shared across a generation run: progress reporting, named variables, the
 * job flag, the configurable generation context and the action cache manager.
 */
package org.zenlevik.core.generate.context;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.generate.action.GenerationActionCacheManager;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;

public interface IGenerationContext {

	public IProgressMonitor getProgressMonitor();
	
	public void setProgressMonitor(IProgressMonitor progressMonitor);

	/**
	 * In GenerationContext this returns the live map, so writes through it bypass setVariable.
	 */
	public Map<String, Object> getVariables();

	public Object getVariable(String variableName);

	public void setVariable(String variableName, Object value);
	
	public Object removeVariable(String variableName);

	public boolean isExecutingInJob();
	
	/**
	 * In GenerationContext the flag can be switched to true once and is never cleared.
	 */
	public void setExecutingInJob(boolean executingInJob);
	
	public ConfigurableGenerationContext getConfigurableGenerationContext();
	
	public GenerationActionCacheManager getGenerationActionCacheManager();
}
