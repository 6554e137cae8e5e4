package org.zenlevik.core.generate.generator;

import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * Retrieves the text of a generator.
 */
public interface IGeneratorTextProvider
{
    /**
     * Called with the owning generator's context. TextGenerator treats a missing provider as empty
     * text.
     */
    String getText(IGenerationContext context);
}
