package org.zenlevik.core.generate.generator;

import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * A generator whose generation is deferred.
 */
public interface IDeferredGenerator
{
    /**
     * This is not an IGenerator subtype, so a class must implement both to be generated normally.
     */
    void deferredGenerate(IGenerationContext context);
}
