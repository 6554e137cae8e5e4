package org.zenlevik.core.generate.engine;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.generator.invoke.IJobInvoker;

/**
 * A contributing plug-in's job invoker: schedules a job that records in the context that it ran.
 */
public class RecordingJobInvoker implements IJobInvoker {

	public Job invoke(IGenerationContext generationContext, IGenerator generator) {
		Job job = Job.create("recording", (IProgressMonitor monitor) -> {
			generationContext.setVariable("jobRan", Boolean.TRUE);
			return Status.OK_STATUS;
		});
		job.schedule();
		return job;
	}
}
