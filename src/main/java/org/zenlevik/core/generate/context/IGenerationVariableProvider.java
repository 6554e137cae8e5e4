/*
 * Builds one generation variable from its descriptor, which must be set through the inherited
 * setter first.
 */
package org.zenlevik.core.generate.context;

import org.zenlevik.core.generate.repository.IDescriptorAware;

public interface IGenerationVariableProvider extends IDescriptorAware {

	public IGenerationVariable getGenerationVariable();
}
