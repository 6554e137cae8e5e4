package org.zenlevik.core.generate.generator;

import java.util.List;

/**
 * A generator with parent and children aware capabilities.
 */
public interface IParentChildGenerator extends IGenerator
{
    /**
     * Sets the parent of this generator.
     * 
     * @param parent the parent generator
     */
    public void setParent(IParentChildGenerator parent);

    /**
     * Retrieve the parent of this generator.
     * 
     * @return the parent, or <code>null</code> if there is none
     */
    public IParentChildGenerator getParent();

    /**
     * Retrieve the child generators of this generator.
     * 
     * @return the child generators
     */
    public List<IParentChildGenerator> getChildren();
}
