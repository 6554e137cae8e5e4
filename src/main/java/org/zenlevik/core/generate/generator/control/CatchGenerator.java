/*
 * Catch branch of a protect block: ProtectGenerator compares this exception class name, after
 * snippet resolution, with a thrown class's name, and on a match generates these children.
 */
package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class CatchGenerator extends DescendantGenerator {
	
    private static final String ATTRIBUTE_EXCEPTION_CLASS_NAME= "exceptionClassName";
	
	protected String getExceptionClassName() {
		String name = getDescriptor().getAttribute(ATTRIBUTE_EXCEPTION_CLASS_NAME);
        name = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, name);
        return name;
	}

}
