/*
 * Generates its children only when the test attribute, evaluated by the snippet registry, is true;
 * a null or empty test is an error.
 */
package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class IfGenerator extends DescendantGenerator {
	
	public void generate(IGenerationContext context) {
		String test = getTest();
	
		if (test == null || test.length() == 0) {
			throw new RuntimeException( "No test attribute specified for if.");
		}
		
		// False is the fallback the registry receives; only a true result hands off to
		// DescendantGenerator to run the children.
		boolean bTest = SnippetRegistry.getInstance().getBooleanAttribute(context, this, test, false);
		if(bTest) {
			super.generate(context);
		}
	}
	
	protected String getTest() {
		return getDescriptor().getAttribute("test");
	}

}
