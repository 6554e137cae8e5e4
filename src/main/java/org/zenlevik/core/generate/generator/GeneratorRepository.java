/*
 * Maps generator ids to extension configuration elements, which are read from the extension
 * registry when the eager singleton is constructed. A lookup by id prefers an element that
 * declares it overrides that id. It then builds a generator from that element's class or, if the
 * element has no class, from the element it names as alias. A lookup by descriptor first tries a
 * generator class named on the descriptor itself, then looks up the descriptor's type, and gives
 * the result that descriptor.
 */
package org.zenlevik.core.generate.generator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

/**
 * Generator prototype and resource registry.
 */
public class GeneratorRepository implements IGeneratorRepository
{
    /** The extension point for generator mappings. */
    public static final String GENERATOR_MAPPINGS_EXTENSION_POINT = "org.zenlevik.core.generate.generators";
    
    private static final GeneratorRepository instance = new GeneratorRepository();
    /**
     * Keyed by the id being overridden. When several elements override the same id, the one loaded
     * last wins.
     */
    Map<String, IConfigurationElement> generatorOverrides = new HashMap<String, IConfigurationElement>();
    /**
     * Keyed by each element's own id, which must be unique across all extensions.
     */
    Map<String, IConfigurationElement> generators = new HashMap<String, IConfigurationElement>();

    protected GeneratorRepository()
    {
        // The maps are filled here, once, when the singleton is created.
        loadGenerators();
    }


    public static GeneratorRepository getInstance()
    {
        return instance;
    }

    /**
     * Retrieve the custom generator of the descriptor, or else the generator registered for its type.
     */
    public IGenerator getGenerator(IGenerationDescriptor descriptor)
    {
        IGenerator generator = loadCustomGenerator(descriptor);
        
        if (generator == null)
        {
            // Without a custom class, the descriptor's type serves as the generator id, so
            // overrides and aliases apply to it.
            generator = getInstance().getGenerator(descriptor.getType());
        }

        if (generator != null)
        {
            generator.setDescriptor(descriptor);
        }

        return generator;
    }

    public IGenerator loadCustomGenerator(IGenerationDescriptor descriptor)
    {
        String generatorClassName = descriptor.getAttribute("generator");
        IGenerator generator = null;

        if (generatorClassName != null && generatorClassName.length() > 0)
        {
            try
            {
                generator = (IGenerator)descriptor.createInstance("generator");
            }
            catch (Exception x)
            {
                // Creation failures are rethrown unchecked, with the descriptor's name attribute
                // in the message.
                throw new RuntimeException("Error creating generator for element: " + descriptor.getAttribute("name"), x);
            }
        }
        
        return generator;
    }
    
    /**
     * {@inheritDoc}
     */
    public IGenerator getGenerator(String id)
    {
        IGenerator generator = null;
        // Overrides come first. If an element with id "customDao" declares that it overrides
        // "dao", a lookup of "dao" builds from the customDao element.
        IConfigurationElement element = generatorOverrides.get(id);

        if (element == null)
        {
            element = generators.get(id);
        }
        
        if (element != null)
        {
            generator = getGenerator(element);
            
            if (generator == null)
            {
                generator = getGeneratorAlias(id, element);
            }
        }

        return generator;
    }

    private IGenerator getGenerator(IConfigurationElement element)
    {
        IGenerator generator = null;
        String generatorClassName = element.getAttribute("class");

        if (generatorClassName != null && generatorClassName.length() > 0)
        {
            try
            {
                // createExecutableExtension creates a new instance on each call, so callers never
                // share a generator.
                generator = (IGenerator)element.createExecutableExtension("class");
            }
            catch (Exception x)
            {
                throw new RuntimeException("Unable to create generator with id: " + element.getAttribute("id"), x);
            }
        }
        
        return generator;
    }

    private IGenerator getGeneratorAlias(String originalId, IConfigurationElement element)
    {
        String alias = element.getAttribute("alias");
        IGenerator generator = null;

        if (alias != null && alias.length() > 0)
        {
            if (alias.equals(originalId))
            {
                throw new RuntimeException("Generator alias cannot be the same as the generator id.");
            }
            
            // Load the aliased generator
            element = generators.get(alias);
            
            if (element != null)
            {
                generator = getGenerator(element);
            }

            return generator;
        }
        else
        {
            // An element with neither a class nor an alias is a configuration error.
            throw new RuntimeException("Generator with id: " + originalId + " does not specify a class or an alias.");
        }
    }

    /**
     * Load the extensions configured to generate code.
     */
    protected void loadGenerators()
    {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(GENERATOR_MAPPINGS_EXTENSION_POINT);
        
        loadGeneratorMappings(extensionPoint);
    }

    protected void loadGeneratorMappings(IExtensionPoint extensionPoint)
    {
        if (extensionPoint == null)
        {
            return;
        }
        
        IExtension[] extensions = extensionPoint.getExtensions();
        
        if (extensions == null || extensions.length <= 0)
        {
            return;
        }

        for (IExtension extension : extensions)
        {
            for (IConfigurationElement element : extension.getConfigurationElements())
            {
                String id = element.getAttribute("id");
                
                // An element with a missing or empty id, or with an id already seen, stops loading
                // with an exception.
                if (id == null || id.length() == 0)
                {
                    throw new RuntimeException("Generator must have an id attribute.");
                }

                if (generators.get(id) != null)
                {
                    throw new RuntimeException("More than one Generator found with id: " + id);
                }

                generators.put(id, element);
                
                String overrides = element.getAttribute("overrides");

                if (overrides != null && overrides.length() > 0)
                {
                    // An overriding element also stays reachable under its own id.
                    generatorOverrides.put(overrides, element);
                }
            }
        }
    }
}
