package org.zenlevik.core.model.impl;

/**
 * The generation settings a project model may hold: artifact path overrides by core type and alias.
 */
public interface GenerationModel {

	/**
	 * @param typeId A core type id
	 * @param alias An artifact alias
	 * @return The override of the artifact definition (of the generation layer's override type), or null
	 */
	<T> T getOverride(String typeId, String alias);
}
