package org.zenlevik.core.generate.application;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.model.persistence.PersistenceManager;

/**
 * The workspace job responsible for running a generator.
 */
public class GenerationJob extends WorkspaceJob {
 /**
  * The generation context.
  */
 private GenerationContext generationContext;

 /**
  * The generator instance.
  */
 private IGenerator generator;

 /**
  * Runs a generator without a {@link GenerationContext}.
  * 
  * @param generator The generator instance.
  * @return The generation job.
  */
 public static GenerationJob run(IGenerator generator) {
  return run(generator, null);
 }

 /**
  * Runs a generator with a {@link GenerationContext}.
  * 
  * @param generator The generator instance.
  * @param generationContext A GenerationContext object containing any necessary pre-initialized data.
  * @return The generation job.
  */
 public static GenerationJob run(IGenerator generator, GenerationContext generationContext) {
  GenerationJob job = new GenerationJob(generator, generationContext);
  // A user job, so the platform shows its progress to the user.
  job.setUser(true);
  // The workspace root as the scheduling rule makes this job exclusive with every other job
  // holding a workspace resource rule.
  job.setRule(ResourcesPlugin.getWorkspace().getRoot());
  job.schedule();
  return job;
 }

 /**
  * Constructor without a {@link GenerationContext}.
  * 
  * @param generator The generator instance.
  */
 public GenerationJob(IGenerator generator) {
  this(generator, null);
 }

 /**
  * Constructor with a {@link GenerationContext}.
  * 
  * @param generator The generator instance.
  * @param generationContext A GenerationContext object containing any necessary pre-initialized data.
  */
 public GenerationJob(IGenerator generator, GenerationContext generationContext) {
  super("Generating Model Objects...");

  this.generator = generator;
  this.generationContext = generationContext;
 }

 /**
  * Runs the generator.  Initializes a {@link GenerationContext} if necessary, enables the shared resource set and the progress monitor, and then runs the generator.
  * 
  * @param monitor The progress monitor.
  * @return The job status.
  */
 public IStatus runInWorkspace(final IProgressMonitor monitor) {
  // Thrown before the try, so the shared resource set is never switched on or cleared for this
  // case.
  if (generator == null)
   throw new RuntimeException("No generator provided.");

  try {
   // The shared resource set stays on only for the run; the finally block switches it off and
   // clears it even on failure.
   PersistenceManager.getProvider().setSharedResourceSet(true);
   if (generationContext == null) {
    generationContext = new GenerationContext();
   }

   // A context passed in by the caller is changed here and stays marked as executing in a job.
   generationContext.setExecutingInJob(true);

   // The task is sized at 1000 work units.
   monitor.beginTask(generator.getProgressMessage(generationContext), 1000);

   generationContext.setProgressMonitor(monitor);
   generator.generate(generationContext);

   monitor.done();

   return Status.OK_STATUS;
  } catch (Exception e) {
   e.printStackTrace();

   monitor.setCanceled(true);
   GenerationPlugin.getDefault().logError("Generation job failed", e);
   GenerationPlugin.getDefault().showErrorDialog("Generation job failed.  See the error log for more details.");

   // The error is already logged and shown, so the job ends as canceled rather than with an error
   // status.
   throw new OperationCanceledException("Error generating " + generator.getClass().getName());
  } finally {
   // Switch sharing off before clearing the set.
   PersistenceManager.getProvider().setSharedResourceSet(false);
   PersistenceManager.getProvider().clearSharedResourceSet();
  }
 }
}
