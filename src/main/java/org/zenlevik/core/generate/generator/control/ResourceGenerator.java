/*
 * Generates a resource's children inside its own generation action cache: a cache is pushed, the
 * children generate, queued actions execute against the context, and the cache is popped. A true
 * disabled attribute skips all of this.
 */
package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class ResourceGenerator extends DescendantGenerator {
    
    public void generate(IGenerationContext context) {
        setContext(context);
        
        if(isDisabled(context)) {
        	return;
        }
        
        //push a new generation action cache
        context.getGenerationActionCacheManager().pushGenerationActionCache();
        
        try
        {
	        //DescendantGenerator generates the children
	        super.generate(context);
	
	        context.getGenerationActionCacheManager().executeActions(context);
        }
        finally 
        {
        	//pop the generation action cache
        	context.getGenerationActionCacheManager().popGenerationActionCache();
        }
    }
    
    protected Boolean isDisabled(IGenerationContext context) {
    	// False is the fallback passed to the registry, so a resource without the attribute
    	// generates.
    	return SnippetRegistry.getInstance().getBooleanAttribute(context, this, getDescriptor().getAttribute("disabled"), false);
    }
    
}
