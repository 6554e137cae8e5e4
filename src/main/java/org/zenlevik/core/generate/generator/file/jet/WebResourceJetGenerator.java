/*
 * A web JET generator whose root artifact type is the resource type from the configurable
 * generation context. The output goes to the web project that WebJetGenerator resolves.
 */
package org.zenlevik.core.generate.generator.file.jet;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generation.specs.ArtifactType;
import org.zenlevik.integration.java.generation.configuration.ConfigurableGenerationContext;

public class WebResourceJetGenerator extends WebJetGenerator
{
    @Override
    protected ArtifactType getRootArtifactType(GenerationContext context)
    {
        ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext(context);
        return configurableGenerationContext.getResourceType();
    }
}
