package org.zenlevik.core.generation;

import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * An artifact that a generation configures for cores of one type, told apart by its alias.
 */
public interface IArtifactDefinition {

	ZenlevikType getZenlevikType();

	String getAlias();
}
