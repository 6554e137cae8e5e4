package org.zenlevik.core.generate.ui;

import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * Defines a user interface that can be shown to get input for generation.
 */
public interface IGenerationUserInterface {

    /**
     * Show the user interface and collect input into the generation context.
     * 
     * @param context
     *            the context to collect input into
     * @return whether it was acceptabe to continue with generation
     */
    public boolean show(IGenerationContext context);

}
