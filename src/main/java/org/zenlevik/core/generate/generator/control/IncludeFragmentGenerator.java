/*
 * Looks up a fragment generator by id in the plugin repository, configures it from this generator
 * and runs it against this generator's context. The id is the fragmentId attribute after snippet
 * resolution. With unique set, a marker variable in the context makes repeat includes of the same
 * id skip generation.
 */
package org.zenlevik.core.generate.generator.control;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.generator.IParentChildGenerator;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.DescriptorUtils;

public class IncludeFragmentGenerator extends AbstractGenerator {

	public void generate(IGenerationContext context) {
		String fragmentId = getFragmentId();
		
		//fragmentId needed
		if(StringUtils.isBlank(fragmentId)) {
			throw new RuntimeException("Unable to include fragment because no fragment id was provided.");
		}
		
		//if fragment is unique and has already been included, return without generating it
		if(!shouldGenerate(fragmentId)) {
			return;
		}
		
		// An id the repository does not know is ignored without error, unlike a blank id, which
		// throws.
		IParentChildGenerator fragmentGenerator = PluginGenerationRepository.getInstance().getGenerationFragment(fragmentId);
		
		if(fragmentGenerator != null) {
			configureGenerator(fragmentGenerator);
			fragmentGenerator.generate(getContext());
		}
	}
	
	protected String getFragmentId() {
		String id = getDescriptor().getAttribute("fragmentId");
		id = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, id);
		return id;
	}
	
	protected boolean shouldGenerate(String fragmentId) {
		boolean should = true;
		
		// The marker is written before the fragment generates, so with unique=true two includes of
		// id header store unique.header on the first call and return early on the second.
		if(isUnique()) {
			//the marker variable is keyed on the full fragment id
			String uniqueKey = "unique." + fragmentId;
			if(getContext().getVariable(uniqueKey) != null) {
				should = false;
			} else {
				getContext().setVariable(uniqueKey, uniqueKey);
			}
		}
		
		return should;
	}
	
	protected boolean isUnique() {
		// Without a unique attribute the fragment is included every time.
		return DescriptorUtils.getBooleanValue(getDescriptor(), "unique", false);
	}

}
