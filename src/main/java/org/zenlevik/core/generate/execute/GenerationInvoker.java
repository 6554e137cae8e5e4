/*
 * Runs a generation configured by three ids that subclasses set: an optional user interface, a
 * resource holding the generator, and a context. Each is looked up in the plugin generation
 * repository when its id is not blank. invoke shows the user interface first, then passes the
 * resource's generator to invokeResource. That method either schedules a workspace job or
 * generates at once on the calling thread. The context is built lazily and cached, so the user
 * interface and the generator receive the same instance. Batch and DSL flags are handed on only to
 * jobs that are GenerationJob instances.
 */
package org.zenlevik.core.generate.execute;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.generate.ui.IGenerationUserInterface;

/**
 * Invokes a generator in response to an ActionDelegate action.
 */
public class GenerationInvoker
{
    private String userInterfaceId;
    private String resourceId;
    private String contextId;
    private IGenerationContext context;
    /**
     * These defaults differ from those of GenerationJob, so a GenerationJob built by createJob
     * takes both flags from here rather than from its own defaults.
     */
    private boolean dslEnabled = false;
    private boolean batchMode = true;
    private boolean isJob = true;
    
    public void setContext(IGenerationContext context)
    {
        this.context = context;
    }
    
    public IGenerationContext getContext()
    {
        // The context is cached after the first call, and a null context triggers a fresh lookup.
        // A blank context id falls back to the default context.
        if (context == null)
        {
            String contextId = getContextId();
            
            if (!StringUtils.isBlank(contextId))
            {
                context = PluginGenerationRepository.getInstance().getGenerationContext(contextId);
            }
            else
            {
                context = createDefaultContext();
            }
        }
        
        return context;
    }
    
    protected String getContextId()
    {
        return contextId;
    }
    
    protected void setContextId(String contextId)
    {
        this.contextId = contextId;
    }

    protected IGenerationContext createDefaultContext()
    {
        return new CoreGenerationContext();
    }
    
    /**
     * Shows the user interface, if any, and runs the resource unless the user interface declined.
     */
    public void invoke()
    {
        IGenerationUserInterface userInterface = getUserInterface();
        boolean proceed = true;
        
        if (userInterface != null)
        {
            // A false result from show stops the run, and no resource is looked up.
            proceed = invokeUserInterface(userInterface);
        }
        
        if (proceed)
        {
            IGenerationResource resource = getResource();
            
            if (resource != null)
            {
                invokeResource(resource);
            }
        }
    }

    protected void invokeResource(IGenerationResource resource)
    {
        IGenerator generator = resource.getGenerator();
        
        if (generator != null)
        {
            // The context is set before branching because the job path reads it back from the
            // generator instead of receiving it as an argument.
            generator.setContext(getContext());
            
            if (isJob())
            {
                runJob(resource);
            }
            else
            {
                generator.generate(getContext());
            }
        }
    }
    
    protected IGenerationResource getResource()
    {
        String resourceId = getResourceId();
        IGenerationResource resource = null;
        
        if (!StringUtils.isBlank(resourceId))
        {
            resource = PluginGenerationRepository.getInstance().getGenerationResource(resourceId);
        }
        
        return resource;
    }
    
    protected String getResourceId()
    {
        return resourceId;
    }
    
    protected void setResourceId(String resourceId)
    {
        this.resourceId = resourceId;
    }
    
    protected void runJob(IGenerationResource resource)
    {
        Job job = createJob(resource);
        
        if (job != null)
        {
            job.setUser(true);
            // Using the workspace root as scheduling rule stops jobs with conflicting rules from
            // running alongside the generation. setUser marks the job as started by the user.
            job.setRule(ResourcesPlugin.getWorkspace().getRoot());
            job.schedule();
        }
    }
    
    protected Job createJob(IGenerationResource resource)
    {
        // A job supplied by the resource takes precedence, and the default job is built only when
        // that returns null. A blank job name keeps the job's existing name.
        Job job = resource.getJob();
        
        if (job == null)
        {
            job = createDefaultJob(resource);
        }
        
        if (job != null)
        {
            String jobName = resource.getJobName();
            
            if (!StringUtils.isBlank(jobName))
            {
                job.setName(jobName);
            }
        }
        
        // A custom job of any other type receives neither flag.
        if (job instanceof GenerationJob)
        {
            ((GenerationJob)job).setBatchMode(isBatchMode());
            ((GenerationJob)job).setDslEnabled(isDslEnabled());
        }
        
        return job;
    }
    
    protected Job createDefaultJob(IGenerationResource resource)
    {
        GenerationJob job = new GenerationJob();
        job.setGenerator(resource.getGenerator());
        
        return job;
    }
    
    protected boolean isJob()
    {
        return isJob;
    }
    
    protected void setJob(boolean isJob)
    {
        this.isJob = isJob;
    }
    
    public boolean isBatchMode()
    {
        return batchMode;
    }

    public void setBatchMode(boolean batchMode)
    {
        this.batchMode = batchMode;
    }

    public boolean isDslEnabled()
    {
        return dslEnabled;
    }

    public void setDslEnabled(boolean dslEnabled)
    {
        this.dslEnabled = dslEnabled;
    }

    /**
     * The shared context is passed, so values the user interface puts into it reach the generator.
     */
    protected boolean invokeUserInterface(IGenerationUserInterface userInterface)
    {
        return userInterface.show(getContext());
    }
    
    protected IGenerationUserInterface getUserInterface()
    {
        String userInterfaceId = getUserInterfaceId();
        IGenerationUserInterface userInterface = null;
        
        if (!StringUtils.isBlank(userInterfaceId))
        {
            userInterface = PluginGenerationRepository.getInstance().getGenerationUserInterface(userInterfaceId);
        }
        
        return userInterface;
    }
    
    protected String getUserInterfaceId()
    {
        return userInterfaceId;
    }
    
    protected void setUserInterfaceId(String userInterfaceId)
    {
        this.userInterfaceId = userInterfaceId;
    }
}
