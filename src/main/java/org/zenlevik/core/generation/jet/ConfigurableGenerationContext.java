package org.zenlevik.core.generation.jet;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.zenlevik.core.generation.specs.ArtifactType;

/**
 * The generation configuration of one run: the modeling project and its artifact set, which workspace project
 * each category (dao, domain, service, web) generates into, and the folder of each artifact type.
 * <p>
 * Defaults: every category is the modeling project itself, and each artifact type goes to its default path
 * (ArtifactType). The modeling project may override them in its project preferences
 * (.settings/org.zenlevik.core.generation.prefs): category.&lt;category&gt;=&lt;project name&gt; and
 * path.&lt;java|web|resource&gt;=&lt;project relative path&gt;.
 */
public class ConfigurableGenerationContext {

	/**
	 * Qualifier of the modeling project's preference node holding the overrides.
	 */
	public static final String PREFERENCES_QUALIFIER = "org.zenlevik.core.generation"; //$NON-NLS-1$

	private static final List<String> CATEGORIES = Arrays.asList("dao", "domain", "service", "web"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private IProject modelingProject;

	private CoreArtifactSet artifactSet;

	public IProject getModelingProject() {
		return modelingProject;
	}

	public void setModelingProject(IProject modelingProject) {
		this.modelingProject = modelingProject;
	}

	public CoreArtifactSet getArtifactSet() {
		return artifactSet;
	}

	public void setArtifactSet(CoreArtifactSet artifactSet) {
		this.artifactSet = artifactSet;
	}

	/**
	 * @param category A category (dao, domain, service, web, or one the modeling project names)
	 * @return The name of the workspace project the category generates into, or null for an unknown category
	 */
	public String getProjectForCategory(String category) {
		String projectName = getSetting("category." + category); //$NON-NLS-1$
		if (projectName == null && modelingProject != null && CATEGORIES.contains(category)) {
			projectName = modelingProject.getName();
		}
		return projectName;
	}

	/**
	 * @return The project relative folder of the artifact type
	 */
	public IPath getPathForType(ArtifactType type) {
		String path = getSetting("path." + type.name().toLowerCase()); //$NON-NLS-1$
		return path != null ? new Path(path) : type.getDefaultPath();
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

	/**
	 * The non-blank value of the key in the modeling project's preferences, else null.
	 */
	private String getSetting(String key) {
		if (modelingProject == null || !modelingProject.isAccessible()) {
			return null;
		}
		String value = new ProjectScope(modelingProject).getNode(PREFERENCES_QUALIFIER).get(key, null);
		return StringUtils.isBlank(value) ? null : value.trim();
	}
}
