/*
 * Contract for objects that start an Eclipse Job for a generator running within a generation
 * context.
 */
package org.zenlevik.core.generate.generator.invoke;

import org.eclipse.core.runtime.jobs.Job;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;

public interface IJobInvoker {
	public abstract Job invoke(IGenerationContext generationContext, IGenerator generator);
}
