package org.zenlevik.core.generation.jet;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.generation.IArtifactDefinition;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * The artifacts generated for the cores of a modeling project. It defines one artifact: the project's
 * generated web context (type project, alias "generated-web-context"), whose path a project may override.
 */
public class CoreArtifactSet {

	private static final List<IArtifactDefinition> DEFINITIONS = Arrays.asList(
			definition(CommonZenlevikTypes.PROJECT, "generated-web-context")); //$NON-NLS-1$

	private final IProject project;

	private CoreArtifactSet(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public static CoreArtifactSet getArtifactSet(IProject project) throws CoreException {
		return new CoreArtifactSet(project);
	}

	/**
	 * @return The definition of the artifact of that type and alias, or null when the set has none
	 */
	public IArtifactDefinition getArtifactDefinitionByType(ZenlevikType type, String alias) {
		for (IArtifactDefinition definition : DEFINITIONS) {
			if (definition.getZenlevikType().getId().equals(type.getId()) && definition.getAlias().equals(alias)) {
				return definition;
			}
		}
		return null;
	}

	private static IArtifactDefinition definition(final ZenlevikType type, final String alias) {
		return new IArtifactDefinition() {

			public ZenlevikType getZenlevikType() {
				return type;
			}

			public String getAlias() {
				return alias;
			}
		};
	}
}
