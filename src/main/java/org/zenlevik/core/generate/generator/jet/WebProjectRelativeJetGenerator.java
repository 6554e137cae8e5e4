/*
 * JET file generator whose category is the web category read from the configurable generation
 * context.
 */
package org.zenlevik.core.generate.generator.jet;

import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;

public class WebProjectRelativeJetGenerator extends JetFileGenerator {

	@Override
	protected String getCategory() {
		ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
		return configurableGenerationContext.getWebCategory();
	}

}
