/*
 * A generation invoker configured from a descriptor: the context, resource and user interface ids
 * are descriptor attributes, and execute sets the job flag before invoking.
 */
package org.zenlevik.core.generate.application;

import org.zenlevik.core.generate.execute.GenerationInvoker;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

public class GenerationApplication extends GenerationInvoker implements IGenerationApplication, IDescriptorAware {

	private IGenerationDescriptor descriptor;
	
	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	/**
	 * These id getters need a descriptor to be set first; with none they throw a
	 * NullPointerException.
	 */
	public String getContextId() {
		return descriptor.getAttribute("contextId");
	}
	
	public String getResourceId() {
		return descriptor.getAttribute("resourceId");
	}
	
	public String getUserInterfaceId() {
		return descriptor.getAttribute("userInterfaceId");
	}

	public void execute(boolean job) {
		setJob(job);
		invoke();
	}
}
