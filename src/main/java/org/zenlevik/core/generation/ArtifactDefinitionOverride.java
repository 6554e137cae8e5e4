package org.zenlevik.core.generation;

import org.zenlevik.core.model.impl.ZenlevikElementImpl;

/**
 * A project's override of an artifact definition, kept in its project.zproject: the path the artifacts
 * of a core type and alias go to instead of the default one.
 */
public class ArtifactDefinitionOverride extends ZenlevikElementImpl {

	public String getTypeId() {
		return (String) get("typeId"); //$NON-NLS-1$
	}

	public String getAlias() {
		return (String) get("alias"); //$NON-NLS-1$
	}

	/**
	 * @return The project relative path; it may hold the tokens of JavaUtils.tokenize, such as
	 * ${project.name} and ${category}
	 */
	public String getPath() {
		return (String) get("path"); //$NON-NLS-1$
	}
}
