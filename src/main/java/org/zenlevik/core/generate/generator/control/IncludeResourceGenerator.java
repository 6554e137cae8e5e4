/*
 * Hands generation to another resource's generator, looked up by id in the plugin repository and
 * run with the same context. The id comes from resourceId, or from defaultResourceId when the
 * first resolves blank, both resolved through the snippet registry.
 */
package org.zenlevik.core.generate.generator.control;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class IncludeResourceGenerator extends AbstractGenerator {

	public void generate(IGenerationContext context) {
		String resourceId = getResourceId();
		
		//resourceId needed, either explicit or the default one
		if(StringUtils.isBlank(resourceId)) {
			// The default is consulted only when the explicit id is blank, so resourceId empty and
			// defaultResourceId base includes base.
			resourceId = getDefaultResourceId();
		
			if(StringUtils.isBlank(resourceId)) {
				throw new RuntimeException("Unable to include resource because no resource id was provided.");
			}
		}
		
		IGenerationResource generationResource = PluginGenerationRepository.getInstance().getGenerationResource(resourceId);
		
		// Unlike a missing fragment, a missing resource is an error that names the id.
		if(generationResource == null) {
			throw new RuntimeException( new StringBuilder().append("Unable to include resource because it does not exist: ").append(resourceId).toString());
		}
		
		generationResource.getGenerator().generate(context);
	}
	
	protected String getResourceId() {
		String id = getDescriptor().getAttribute("resourceId");
		id = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, id);
		return id;
	}
	
	protected String getDefaultResourceId() {
		String id = getDescriptor().getAttribute("defaultResourceId");
		id = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, id);
		return id;
	}

}
