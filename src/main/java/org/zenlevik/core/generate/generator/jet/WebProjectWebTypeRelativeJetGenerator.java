/*
 * Web-category JET generator rooted at the artifact type the configurable generation context gives
 * as its web type; JspJetGenerator uses it unchanged.
 */
package org.zenlevik.core.generate.generator.jet;

import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.specs.ArtifactType;

public class WebProjectWebTypeRelativeJetGenerator extends WebProjectRelativeJetGenerator {
	@Override
	protected ArtifactType getRootArtifactType() {
		ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
		return configurableGenerationContext.getWebType();
	}
}
