package org.zenlevik.core.generation.jet;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.zenlevik.core.generation.specs.ArtifactType;

/**
 * The generation configuration of one run: which workspace project each category (dao, domain, service, web)
 * generates into, which is the modeling project itself, and the folder of each artifact type, which is its
 * default path (ArtifactType). A project changes an artifact's path through the override its generation model
 * holds (FileGenerator reads it).
 */
public class ConfigurableGenerationContext {

	private static final List<String> CATEGORIES = Arrays.asList("dao", "domain", "service", "web"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private IProject modelingProject;

	public void setModelingProject(IProject modelingProject) {
		this.modelingProject = modelingProject;
	}

	/**
	 * Nothing to keep: the categories and paths do not depend on the artifact set.
	 */
	public void setArtifactSet(CoreArtifactSet artifactSet) {
	}

	/**
	 * @param category A category (dao, domain, service or web)
	 * @return The name of the workspace project the category generates into, or null for an unknown category
	 */
	public String getProjectForCategory(String category) {
		return modelingProject != null && CATEGORIES.contains(category) ? modelingProject.getName() : null;
	}

	/**
	 * @return The project relative folder of the artifact type
	 */
	public IPath getPathForType(ArtifactType type) {
		return type.getDefaultPath();
	}

	public ArtifactType getJavaType() {
		return ArtifactType.JAVA;
	}

	public String getWebCategory() {
		return "web"; //$NON-NLS-1$
	}

	public ArtifactType getWebType() {
		return ArtifactType.WEB;
	}

	public ArtifactType getResourceType() {
		return ArtifactType.RESOURCE;
	}
}
