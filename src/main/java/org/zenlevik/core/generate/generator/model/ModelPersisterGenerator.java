package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;

/**
 * Will save all created cores
 */

public class ModelPersisterGenerator extends AbstractGenerator {

	/**
	 * The context must be a CoreGenerationContext. Changes registered after this runs are not
	 * saved by it.
	 */
	public void generate(IGenerationContext context) {
		
		// This will save any cores that have been created by
		// a generator but not yet persisted.
		//
		((CoreGenerationContext)context).saveCoreChanges();			
	}
}
