/*
 * Runs a project-wide DSL build as one generation step. The target project comes from the
 * descriptor's "project" attribute, resolved through the snippet registry. Every Core the
 * persistence search finds for that project becomes a reference, and the whole list goes to the
 * project's Generator with the context's progress monitor. A missing project and any CoreException
 * both surface as unchecked exceptions, so the step fails instead of being skipped.
 */
package org.zenlevik.core.generate.generator.invoke;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generation.generator.Generator;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.util.ModelUtils;

public class InvokeDslBuilderGenerator extends AbstractGenerator {
	
	private static final String ATTRIBUTE_PROJECT = "project";
	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.IGenerator#generate(org.zenlevik.core.generate.context.IGenerationContext)
	 */
	public void generate(IGenerationContext context) {
		Project project= getProject();
		if (project==null) {
			throw new RuntimeException("Project not specified.");
		}
		IProject eclipseProject = ModelUtils.getIProject(project);
		// An empty search result still reaches the generator, as an empty reference list.
		List<Core> cores = PersistenceManager.getProvider().getSearchProvider().findByProject(project);
		List<ICoreReference> references = new ArrayList<ICoreReference>();
		for (Core core : cores) {
			references.add(core.getReference());
		}
		try {
			Generator.getGeneratorForProject(eclipseProject).generate(references, false, getContext().getProgressMonitor());
		} catch (CoreException e) {
			throw new RuntimeException("Error building dsl: ", e);
		}
	}
	
	protected Project getProject() {
		// Anything other than a Project, including null, yields null here, which generate turns
		// into an exception.
		Object result = SnippetRegistry.getInstance().getCoreAttribute(getContext(), this, getDescriptor().getAttribute(ATTRIBUTE_PROJECT));
		Project project = null;
		if (result instanceof Project) {
			project = (Project)result;
		}
		return project;
	}
	
	

}
