/*
 * Removes a named variable from the generation context, and fails before touching the context when
 * the name from getName is null, empty or whitespace-only.
 */
package org.zenlevik.core.generate.generator.context;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;

public class RemoveVariableGenerator extends AbstractGenerator {

	public void generate(IGenerationContext context) {
		String name = getName(context);
		
		if(StringUtils.isBlank(name)) {
			throw new RuntimeException("Must provide a name attribute.");
		}
		
		getContext().removeVariable(name);
	}

}
