/*
 * Shared state for a generation run: a variable map, the descriptor it was loaded from, a progress
 * monitor, the job flag, an action cache manager and lazily built helpers. Setting the descriptor
 * fills the variables from its contextVariable children through the provider factory. A user
 * interface can edit the variables through a dynamic bean that is built from them on first
 * request, and refresh copies the bean's values back into the map.
 */
package org.zenlevik.core.generate.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.DynaProperty;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.zenlevik.core.generate.action.GenerationActionCacheManager;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.util.BeanUtils;
import org.zenlevik.core.generate.util.DescriptorUtils;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.jet.CoreArtifactSet;
import org.zenlevik.core.model.Project;

public class GenerationContext implements IGenerationContext, IDescriptorAware {
	
	/**
	 * Each context owns its own manager, so actions queued on one context stay apart from
	 * another's.
	 */
	private GenerationActionCacheManager generationActionCacheManager = new GenerationActionCacheManager();
	
	private Map<String, Object> variables = new HashMap<String, Object>();
	
	private IGenerationDescriptor descriptor;
	
	/**
	 * Starts as a no-op monitor, so progress can be reported before a real monitor is set.
	 */
	private IProgressMonitor progressMonitor = new NullProgressMonitor();
	
	private boolean executingInJob = false;
	
	private ConfigurableGenerationContext configurableGenerationContext;
	
	private DynamicInputBean bean;
	
	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

	public void setProgressMonitor(IProgressMonitor progressMonitor) {
		this.progressMonitor = progressMonitor;
	}

	public Map<String, Object> getVariables() {
		return variables;
	}

	public Object getVariable(String variableName) {
		return variables.get(variableName);
	}

	public void setVariable(String variableName, Object value) {
		variables.put(variableName, value);
	}
	
	public Object removeVariable(String variableName) {
		return variables.remove(variableName);
	}

	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
		// Loading runs on every set and adds to or overwrites existing variables without clearing
		// them.
		loadVariablesFromDescriptor();
	}
	
	public void loadVariablesFromDescriptor() {
		if (getDescriptor() == null)
			return;
		// Each child that yields a variable adds one entry, and a later child with the same name
		// overwrites an earlier one. The map is written directly, so a subclass's setVariable is
		// not called here. The factory throws on a missing or unknown provider type, which stops
		// the load partway.
		for (IGenerationDescriptor variableDescriptor : DescriptorUtils.getChildren(getDescriptor(), "contextVariable")) {
			IGenerationVariableProvider generationVariableProvider = GenerationVariableProviderFactory.getGenerationVariableProvider(variableDescriptor, this);
			if (generationVariableProvider != null) {
				IGenerationVariable generationVariable = generationVariableProvider.getGenerationVariable();
				if (generationVariable != null)
					variables.put(generationVariable.getName(), generationVariable.getValue());
			}
		}
	}

	public boolean isExecutingInJob() {
		return executingInJob;
	}
	
	public void setExecutingInJob(boolean executingInJob) {
		// Once the flag is true it stays true; later calls, even with false, are ignored.
		if (this.executingInJob)
			return;
		this.executingInJob = executingInJob;
	}

	public ConfigurableGenerationContext getConfigurableGenerationContext() {
		if (configurableGenerationContext == null) {
			configurableGenerationContext = new ConfigurableGenerationContext();
			// Needs a Project under the project variable; that project's adapter to IContainer
			// becomes the modeling project.
			IProject modelingProject = (IProject)((Project)getVariable("project")).getAdapter(IContainer.class);
			configurableGenerationContext.setModelingProject(modelingProject);
			try {
				configurableGenerationContext.setArtifactSet(CoreArtifactSet.getArtifactSet(modelingProject));
			} catch (CoreException x) {
				// The checked exception from loading the artifact set is rethrown unchecked.
				throw new RuntimeException("Error setting artifact set.", x);
			}
		}
		return configurableGenerationContext;
	}

	public GenerationActionCacheManager getGenerationActionCacheManager() {
		return generationActionCacheManager;
	}

	/**
	 * The bean of the variables that a user interface edits, built from them on the first call.
	 */
	public DynamicInputBean getBean() {
		// The bean is built once, so variables set after the first call do not appear in it and
		// cannot be edited through it.
		if (bean == null) {
			List<IGenerationVariable> inputs = new ArrayList<IGenerationVariable>();
			for (Map.Entry<String, Object> variable : variables.entrySet()) {
				GenerationVariable input = new GenerationVariable();
				input.setName(variable.getKey());
				input.setValue(variable.getValue());
				inputs.add(input);
			}
			bean = BeanUtils.getDynamicInputBean(inputs);
		}
		return bean;
	}

	/**
	 * Writes the bean's values back to the variables of the same names.
	 */
	public void refresh() {
		// Each value goes through setVariable, so subclass overrides see every write, and any
		// same-named variable is overwritten by the bean's value.
		for (DynaProperty property : getBean().getDynaClass().getDynaProperties())
			setVariable(property.getName(), getBean().get(property.getName()));
	}
}
