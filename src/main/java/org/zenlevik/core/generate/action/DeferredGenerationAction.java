/*
 * Wraps a deferred generator as a generation action, so its deferredGenerate call runs with
 * whatever context is passed when the action executes.
 */
package org.zenlevik.core.generate.action;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IDeferredGenerator;

public class DeferredGenerationAction implements IGenerationAction {

	private IDeferredGenerator generator;
	
	public DeferredGenerationAction(IDeferredGenerator generator) {
		this.generator = generator;
	}
	
	public void execute(IGenerationContext context) {
		// With a null generator, execute does nothing.
		if (generator != null)
			generator.deferredGenerate(context);
	}
}
