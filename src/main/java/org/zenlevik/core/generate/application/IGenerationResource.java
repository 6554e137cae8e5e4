/*
 * Gives the generator, the job and the job name that running a generation resource needs.
 */
package org.zenlevik.core.generate.application;

import org.eclipse.core.runtime.jobs.Job;
import org.zenlevik.core.generate.generator.IGenerator;

public interface IGenerationResource {

	public String getJobName();
	
	public IGenerator getGenerator();
	
	public Job getJob();
}
