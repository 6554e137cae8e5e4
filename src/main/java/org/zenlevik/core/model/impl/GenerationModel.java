package org.zenlevik.core.model.impl;

import org.zenlevik.core.generation.ArtifactDefinitionOverride;

/**
 * The generation settings a project model may hold: artifact path overrides by core type and alias.
 */
public interface GenerationModel {

	/**
	 * @param typeId A core type id
	 * @param alias An artifact alias
	 * @return The override of the artifact definition, or null
	 */
	ArtifactDefinitionOverride getOverride(String typeId, String alias);
}
