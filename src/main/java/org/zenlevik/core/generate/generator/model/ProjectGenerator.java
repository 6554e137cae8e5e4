/*
 * Creates or reopens the Eclipse workspace project named by this generator and makes its model
 * Project the core for child generators. generateBeforeChildren runs createProject, which stores
 * the Project in a field for getProject. It registers the Project as a core change when it is not
 * yet persisted or when an existing project is being merged.
 */
package org.zenlevik.core.generate.generator.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IProjectGenerator;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.eclipse.util.ResourceUtils;

public class ProjectGenerator extends CoreGenerator implements IProjectGenerator
{
	protected Project project;

	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		this.setCore(this.createProject(context));
	}
	
	public Project createProject(IGenerationContext context)
	{
		String projectName = this.getName(context);
		// An existing project is deleted and recreated only when it exists and overwriteExisting
		// allows it; otherwise it is kept.
		boolean deleteIfExists = false;
		boolean exists = false;
		if (projectName == null || projectName.length() == 0)
		{
			throw new RuntimeException("Project must have a name.");
		}
		
		//Get the Eclipse IProject
		IProject iProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		
		try
		{
			exists = iProject.exists();
			if (exists && this.overwriteExisting(context))
			{
				deleteIfExists = true;
			}

			//Create the Eclipse project and zenlevik project
			ResourceUtils.createProject(iProject, deleteIfExists, context.getProgressMonitor());
			// The model Project is obtained by dereferencing the reference key built for the
			// workspace project.
			this.project = (Project) ReferenceAdapterUtils.getKey(iProject).dereference();
			if (!project.isPersisted())
			{
				this.registerCoreChange(project, null);
			}
			
			if (exists && this.mergeExisting(context))
			{
				this.registerCoreChange(project, null);
				project.setDescription(getDescription());
			}
		}
		catch (Exception x)
		{
			// Any failure, including those from the workspace calls, is wrapped together with the
			// project name.
			throw new RuntimeException("Unable to save project: " + projectName, x);
		}

		return this.project;
	}
	
	public Project getProject()
	{
		return project;
	}
}
