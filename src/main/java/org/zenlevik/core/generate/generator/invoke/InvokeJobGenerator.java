/*
 * Hands the step to an IJobInvoker created from the class named in the descriptor's
 * "jobInvokerClass" attribute, passing the context and this generator.
 */
package org.zenlevik.core.generate.generator.invoke;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;

public class InvokeJobGenerator extends AbstractGenerator {
	
	private static final String ATTRIBUTE_JOB_INVOKER_CLASS = "jobInvokerClass";
	
	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.IGenerator#generate(org.zenlevik.core.generate.context.IGenerationContext)
	 */
	public void generate(IGenerationContext context) {
		IJobInvoker jobInvoker = getJobInvoker();
		if (jobInvoker!=null) {
			jobInvoker.invoke(context, this);
		}
	}
	
	protected IJobInvoker getJobInvoker() {
		// A class that does not implement IJobInvoker fails here with a ClassCastException.
		return (IJobInvoker) getDescriptor().createInstance(ATTRIBUTE_JOB_INVOKER_CLASS);
	}
}
