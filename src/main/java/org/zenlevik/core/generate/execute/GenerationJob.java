/*
 * Runs one generator as a workspace job and wraps the generation in setup and teardown of the
 * persistence provider, with the batch-mode flag choosing which one. The static run method
 * schedules a job with default flags, so it takes the shared resource set path. Failures are
 * logged, reported in a dialog, and turned into cancellation of the job.
 */
package org.zenlevik.core.generate.execute;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.batch.BatchPersistenceProviderUtils;

/**
 * Executes a generator.
 */
public class GenerationJob extends WorkspaceJob
{
    private boolean batchMode = false;
    private boolean dslEnabled = true;
    private IGenerator generator;
    
    public static GenerationJob run(IGenerator generator)
    {
        GenerationJob job = new GenerationJob();
        job.setGenerator(generator);
        
        job.setUser(true);
        job.setRule(ResourcesPlugin.getWorkspace().getRoot());
        job.schedule();
        
        return job;
    }
    
    public GenerationJob()
    {
        this("Generating ...");
    }

    public GenerationJob(String name)
    {
        super(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus runInWorkspace(IProgressMonitor monitor)
    {
        // Cleanup runs in the finally block on success and on failure alike, so neither batch mode
        // nor the shared resource set stays enabled after the job ends.
        try
        {
            preparePersistenceManager();
            generate(monitor);
            return Status.OK_STATUS;
        }
        catch (Exception x)
        {
            x.printStackTrace();
            // Instead of returning an error status, the job marks its monitor cancelled and throws
            // OperationCanceledException. The message names the generator class, or null if no
            // generator was set.
            monitor.setCanceled(true);
            GenerationPlugin.getDefault().logError("Generation job failed", x);
            GenerationPlugin.getDefault().showErrorDialog("Generation job failed.  See the error log for more details.");
            throw new OperationCanceledException("Error generating " + (generator != null ? generator.getClass().getName() : "null"));
        }
        finally
        {
            cleanupPersistenceManager();
            monitor.done();
        }
    }
    
    protected void preparePersistenceManager()
    {
        if (isBatchMode())
        {
            BatchPersistenceProviderUtils.enableBatchMode(isDslEnabled());
        }
        else
        {
            PersistenceManager.getProvider().setSharedResourceSet(true);
        }
    }
    
    /**
     * Mirrors preparePersistenceManager by reading the same flag, so changing batchMode while the
     * job runs would tear down a setup that was never made.
     */
    protected void cleanupPersistenceManager()
    {
        if (isBatchMode())
        {
            BatchPersistenceProviderUtils.disableBatchMode();
        }
        else
        {
            PersistenceManager.getProvider().setSharedResourceSet(false);
            PersistenceManager.getProvider().clearSharedResourceSet();
        }
    }
    
    public void generate(IProgressMonitor monitor)
    {
        IGenerator generator = getGenerator();
        
        if (generator == null)
        {
            throw new RuntimeException("No generator provided.");
        }

        // The context comes from the generator itself, so setContext must have been called on the
        // generator before the job runs. The context is told that it runs in a job and is given
        // the job's monitor before generation starts.
        IGenerationContext context = generator.getContext();
        context.setExecutingInJob(true);
        context.setProgressMonitor(monitor);
        
        generator.generate(context);
    }

    public IGenerator getGenerator()
    {
        return generator;
    }
    
    public void setGenerator(IGenerator generator)
    {
        this.generator = generator;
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
}
