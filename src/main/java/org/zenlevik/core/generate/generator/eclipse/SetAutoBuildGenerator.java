/*
 * Switches the workspace auto-build setting through WorkspaceUtils to the enabled attribute, with
 * false as the fallback. When initialValueVariable resolves to a non-blank name, the previous
 * setting is first stored in the context under that name, so a later step can read it back.
 */
package org.zenlevik.core.generate.generator.eclipse;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.eclipse.util.WorkspaceUtils;

public class SetAutoBuildGenerator extends AbstractGenerator {
	
   private static final String ATTRIBUTE_INITIAL_VALUE_VARIABLE = "initialValueVariable";
	
   private static final String ATTRIBUTE_ENABLED = "enabled";

    public void generate(IGenerationContext context) {
        //store the current auto build setting if requested
        String initalValueVariable = getInitialValueVariable();
        // The save must come before setAutoBuild, or the variable would hold the new setting
        // instead of the prior one.
        if(!StringUtils.isBlank(initalValueVariable)) {
        	getContext().setVariable(initalValueVariable, WorkspaceUtils.isAutoBuildEnabled());
        }
        
        //apply the new auto build setting
        boolean autoBuild = isEnabled();
        
        WorkspaceUtils.setAutoBuild(autoBuild);
    }
    
    protected boolean isEnabled() {
        return SnippetRegistry.getInstance().getBooleanAttribute(getContext(), this, getDescriptor().getAttribute(ATTRIBUTE_ENABLED), false);
    }
    
    protected String getInitialValueVariable() {
    	return SnippetRegistry.getInstance().getTextAttribute(getContext(), this, getDescriptor().getAttribute(ATTRIBUTE_INITIAL_VALUE_VARIABLE));
    }   
}
