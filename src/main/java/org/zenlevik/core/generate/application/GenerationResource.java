/*
 * Resolves a generation resource from its descriptor. The generator comes from the shared
 * generator repository, and the job is created from the descriptor's jobClass attribute.
 */
package org.zenlevik.core.generate.application;

import org.eclipse.core.runtime.jobs.Job;
import org.zenlevik.core.generate.generator.GeneratorRepository;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

public class GenerationResource implements IGenerationResource, IDescriptorAware {

	private IGenerationDescriptor descriptor;
	
	private IGenerator generator;
	
	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	public IGenerator getGenerator() {
		// The generator is looked up once and cached; a null result is looked up again on the next
		// call.
		if (generator == null) {
			generator = GeneratorRepository.getInstance().getGenerator(descriptor);
		}
		return generator;
	}
	
	public Job getJob() {
		// The descriptor is asked for an instance on every call, with no caching; anything other
		// than a Job makes the cast throw.
		return (Job)descriptor.createInstance("jobClass");
	}
	
	public String getJobName() {
		return getDescriptor().getAttribute("jobName");
	}
}
