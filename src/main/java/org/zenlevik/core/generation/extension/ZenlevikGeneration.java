package org.zenlevik.core.generation.extension;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.jet.CoreArtifactSet;

/**
 * The generation configured for a modeling project: its artifact set and its generation context.
 */
public class ZenlevikGeneration {

	private final CoreArtifactSet artifactSet;

	private final ConfigurableGenerationContext generationContext = new ConfigurableGenerationContext();

	private ZenlevikGeneration(IProject project) throws CoreException {
		this.artifactSet = CoreArtifactSet.getArtifactSet(project);
		generationContext.setModelingProject(project);
	}

	/**
	 * @return A new generation of the modeling project, with the default configuration
	 */
	public static ZenlevikGeneration getGeneration(IProject project) throws CoreException {
		return new ZenlevikGeneration(project);
	}

	public CoreArtifactSet getArtifactSet() {
		return artifactSet;
	}

	public ConfigurableGenerationContext getGenerationContext() {
		return generationContext;
	}
}
