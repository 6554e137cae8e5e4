/*
 * Sends JET output to the workspace project mapped to the web category in the configurable
 * generation context. It fails with RuntimeException when no project is mapped or when the mapped
 * project does not exist.
 */
package org.zenlevik.core.generate.generator.file.jet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.integration.java.generation.configuration.ConfigurableGenerationContext;

public abstract class WebJetGenerator extends JetGenerator
{
    @Override
    protected IProject getProject(GenerationContext context)
    {
        ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext(context);
        String webProjectName = configurableGenerationContext.getProjectForCategory(configurableGenerationContext.getWebCategory());
        // Null and empty mean no mapping. The message names this generator's project as resolved
        // by GeneratorUtils.
        if (webProjectName == null || webProjectName.length() == 0)
        {
            throw new RuntimeException("Unable to find web project for project: " + GeneratorUtils.getProject(context, this).getName());
        }
        else
        {
            // The workspace root hands back a project handle even for a name with no project
            // behind it, so the exists check decides the outcome.
            IProject iProject = ResourcesPlugin.getWorkspace().getRoot().getProject(webProjectName);
            if (iProject != null && iProject.exists())
                return iProject;
            throw new RuntimeException("Web project: " + webProjectName + " does not exist.");
        }
    }
}
