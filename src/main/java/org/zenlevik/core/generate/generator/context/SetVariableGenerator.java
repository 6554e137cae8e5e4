/*
 * Stores a value in the generation context under the name from getName. The value is the
 * descriptor's value attribute passed through the snippet registry as an object, so it can be any
 * type the registry returns rather than plain text.
 */
package org.zenlevik.core.generate.generator.context;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class SetVariableGenerator extends AbstractGenerator {

	public void generate(IGenerationContext context) {
		String name = getName(context);
		
		// A blank name throws before getValue runs, so no variable is written and the value is
		// never resolved.
		if(StringUtils.isBlank(name)) {
			throw new RuntimeException ("Must provide a name attribute.");
		}
		
		Object value = getValue();
		
		getContext().setVariable(name, value);
	}
	
	protected Object getValue() {
		String stringValue = getDescriptor().getAttribute("value");
		return SnippetRegistry.getInstance().getObjectAttribute(getContext(), this, stringValue);
	}

}
