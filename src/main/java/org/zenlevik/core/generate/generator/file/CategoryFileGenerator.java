/*
 * Supplies the target category from the descriptor's "category" attribute, which is resolved as
 * text through the snippet registry.
 */
package org.zenlevik.core.generate.generator.file;

import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class CategoryFileGenerator extends FileGenerator {
	private static final String ATTRIBUTE_CATEGORY = "category";

	protected String getCategory() {
		return SnippetRegistry.getInstance().getTextAttribute(getContext(), this,
				getDescriptor().getAttribute(ATTRIBUTE_CATEGORY));
	}
}
