package org.zenlevik.core.generate.snippet;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;

/**
 * Container that wraps all the information needed
 * during snippet evaluation.
 */
public class SnippetContext {

    // The Generation Context in which the Snippet Context is operating.
    private IGenerationContext generationContext = null;

    // The current Generator object that is being executed.
    private IGenerator currentGenerator = null;

    /**
     * Neither argument is checked, so either may be null. Readers get back exactly what was
     * passed.
     */
    public SnippetContext(IGenerationContext generationContext, IGenerator currentGenerator) {
        this.generationContext = generationContext;
        this.currentGenerator = currentGenerator;
    }

    public IGenerationContext getGenerationContext() {
        return generationContext;
    }

    /**
     * The context is mutable, so anything holding this instance sees later reassignments.
     */
    public void setGenerationContext(IGenerationContext generationContext) {
        this.generationContext = generationContext;
    }

    public IGenerator getCurrentGenerator() {
        return currentGenerator;
    }

    public void setCurrentGenerator(IGenerator currentGenerator) {
        this.currentGenerator = currentGenerator;
    }

}
