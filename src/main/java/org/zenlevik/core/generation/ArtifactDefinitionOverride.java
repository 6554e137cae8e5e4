package org.zenlevik.core.generation;

/**
 * A project's override of an artifact definition: the path its artifacts go to instead of the default one.
 */
public class ArtifactDefinitionOverride {

	private final String path;

	/**
	 * @param path The project relative path; it may hold the tokens of JavaUtils.tokenize, such as
	 * ${project.name} and ${category}
	 */
	public ArtifactDefinitionOverride(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
