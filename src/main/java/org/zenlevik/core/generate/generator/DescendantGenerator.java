/*
 * Walks its generator subtree depth-first, running each child before that child's own children. It
 * produces no output of its own.
 */
package org.zenlevik.core.generate.generator;

import java.util.List;

import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * Generates all descendants of this generator, recursing through children that are not themselves descendant generators.
 */
public abstract class DescendantGenerator extends AbstractGenerator
{

    /**
     * {@inheritDoc}
     */
    public void generate(IGenerationContext context)
    {
        generateChildren(context, this);
    }
    
    protected void generateChildren(IGenerationContext context, IParentChildGenerator parent)
    {
        List<IParentChildGenerator> children = parent.getChildren();
        
        for (IParentChildGenerator childGenerator : children)
        {
            generateChild(context, childGenerator);
        }
    }

    protected void generateChild(IGenerationContext context, IParentChildGenerator child)
    {
        child.generate(context);
        
        // A child that is itself a DescendantGenerator has already walked its subtree in generate,
        // so recursing again would run its descendants twice. For A over B over C, with B such a
        // generator, C runs once, from B.
        if (!(child instanceof DescendantGenerator))
        {
            generateChildren(context, child);
        }
    }
}
