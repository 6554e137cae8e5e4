/*
 * Web-category JET generator rooted at the context's resource type instead of its web type.
 */
package org.zenlevik.core.generate.generator.jet;

import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.specs.ArtifactType;

public class WebProjectResourceTypeRelativeJetGenerator extends WebProjectRelativeJetGenerator {
	@Override
	protected ArtifactType getRootArtifactType() {
		ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
		return configurableGenerationContext.getResourceType();
	}

	@Override
	protected String getAlias() {
		// Fixed alias, returned whatever the context or descriptor.
		return "generated-web-context";
	}
	
}
