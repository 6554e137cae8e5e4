package org.zenlevik.core.generate.generator;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContextAware;
import org.zenlevik.core.generate.repository.IDescriptorAware;

/**
 * Generates code, text, and other resources.
 */
public interface IGenerator extends IDescriptorAware, IGenerationContextAware
{
    /**
     * Generates code, text, files, etc. to match patterns.
     * 
     * @param context
     */
    void generate(IGenerationContext context);
}
