/*
 * A unit of generation work run later against a generation context.
 */
package org.zenlevik.core.generate.action;

import org.zenlevik.core.generate.context.IGenerationContext;

public interface IGenerationAction {
	
	public void execute(IGenerationContext context);
}
