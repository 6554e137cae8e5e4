package org.zenlevik.core.generate.generator.file;

import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.specs.ArtifactType;

/**
 * Places the file under the web artifact path of the web category's project.
 */
public class WebFileGenerator extends FileGenerator {
	/**
	 * Returns the web artifact type of the generation context, used as the root
	 * path for the generated file.
	 */
	@Override
	protected ArtifactType getRootArtifactType() {
		ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
		// Used only when no artifact definition override supplies a path.
		return configurableGenerationContext.getWebType();
	}
	@Override
	protected String getCategory() {
		ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
		return configurableGenerationContext.getWebCategory();
	}
}
