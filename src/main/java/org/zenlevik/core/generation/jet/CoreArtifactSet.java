package org.zenlevik.core.generation.jet;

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

	private static final IArtifactDefinition GENERATED_WEB_CONTEXT = new IArtifactDefinition() {

		public ZenlevikType getZenlevikType() {
			return CommonZenlevikTypes.PROJECT;
		}

		public String getAlias() {
			return "generated-web-context"; //$NON-NLS-1$
		}
	};

	private static final CoreArtifactSet INSTANCE = new CoreArtifactSet();

	/**
	 * @return The artifact set, the same for every project
	 */
	public static CoreArtifactSet getArtifactSet(IProject project) throws CoreException {
		return INSTANCE;
	}

	/**
	 * @return The definition of the artifact of that type and alias, or null when the set has none
	 */
	public IArtifactDefinition getArtifactDefinitionByType(ZenlevikType type, String alias) {
		boolean defined = GENERATED_WEB_CONTEXT.getZenlevikType().getId().equals(type.getId())
				&& GENERATED_WEB_CONTEXT.getAlias().equals(alias);
		return defined ? GENERATED_WEB_CONTEXT : null;
	}
}
