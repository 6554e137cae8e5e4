package org.zenlevik.core.generate.generator;

/**
 * Repository of IGenerator implementations.
 */
public interface IGeneratorRepository
{
    /**
     * Retrieve an instance of the generator configured for the id.
     * 
     * @param id to look for in the extension registry
     * @return the generator, or <code>null</code> if the generator cannot be found
     */
    public IGenerator getGenerator(String id);
}
