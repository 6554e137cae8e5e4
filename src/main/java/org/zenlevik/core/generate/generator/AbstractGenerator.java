/*
 * Base for generators arranged in a tree that mirrors a tree of descriptors. Each generator reads
 * its settings from descriptor attributes, many of them passed through the snippet registry, and
 * builds child generators from the descriptor's children. Children receive this generator's
 * context and this generator as parent, so a whole tree shares one context and can be walked
 * upward. The existing-file policy, display texts and plugin id are derived from attributes, with
 * fallbacks when an attribute is absent. A descriptor must be set before most methods are used.
 */
package org.zenlevik.core.generate.generator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationDescriptor;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;

public abstract class AbstractGenerator implements IParentChildGenerator
{
    /**
     * These policy values are compared without regard to case, and any other value counts as
     * ignore.
     */
    public final static String EXISTING_POLICY_OVERWRITE = "overwrite";
    public final static String EXISTING_POLICY_IGNORE = "ignore";
    public final static String EXISTING_POLICY_MERGE = "merge";

    private IGenerationContext generationContext;
    private IGenerationDescriptor descriptor;
    private IParentChildGenerator parent;
    private Set<String> categoryNames = null;
    private String defaultCategory = null;
    private String pluginId;
    
    /**
     * Lazy initialization so we do it in a standard way.
     */
    protected Set<String> getCategoryNames()
    {
        // The set is created on first use with four default names. The stored set itself is
        // returned, so callers may add names to it or remove them.
        if (categoryNames ==null)
        {
            categoryNames = new HashSet<String>();
            categoryNames.add("dao");
            categoryNames.add("domain");
            categoryNames.add("service");
            categoryNames.add("web");
        }
        return categoryNames;
    }
    
    protected String getDefaultCategory()
    {
        return defaultCategory;
    }

    protected void setDefaultCategory(String cat)
    {
        this.defaultCategory = cat;
    }
    
    /**
     * {@inheritDoc}
     */
    public List<IParentChildGenerator> getChildren()
    {
        // Every call builds a new list and new generator instances. A descriptor with no generator
        // is left out.
        List<IParentChildGenerator> generators = new ArrayList<IParentChildGenerator>();
        // The descriptor must be set here, and children keep the order of the descriptor's
        // children.
        List<IGenerationDescriptor> descriptors = this.getDescriptor().getChildren();

        for (IGenerationDescriptor currentDescriptor : descriptors)
        {
            IParentChildGenerator childGenerator = getConfiguredGenerator(currentDescriptor);

            if (childGenerator != null)
            {
                generators.add(childGenerator);
            }
        }

        return generators;
    }
    
    /**
     * Returns the children whose descriptor has the given type.
     */
    public List<IParentChildGenerator> getChildren(String type)
    {
        List<IParentChildGenerator> filteredChildren = new ArrayList<IParentChildGenerator>();
        List<IParentChildGenerator> children = getChildren();
        for (IParentChildGenerator child : children)
        {
            // Type matching is exact and case-sensitive, so a type of "File" does not match
            // "file".
            if (child.getDescriptor().getType().equals(type))
            {
                filteredChildren.add(child);
            }
        }
        return filteredChildren;
    }
    
    protected IParentChildGenerator getConfiguredGenerator(IGenerationDescriptor descriptor)
    {
        // The repository result is cast to the parent-child interface, so a registered generator
        // that implements only IGenerator throws ClassCastException here.
        IParentChildGenerator generator = (IParentChildGenerator)GeneratorRepository.getInstance().getGenerator(descriptor);

        configureGenerator(generator);

        return generator;
    }
    
    protected void configureGenerator(IParentChildGenerator generator)
    {
        if (generator != null)
        {
            // Children share this generator's context instance, so state one generator puts into
            // the context is visible to the rest of the tree.
            generator.setContext(getContext());
            generator.setParent(this);
        }
    }
    
    protected String getId()
    {
        return getDescriptor().getAttribute("id");
    }
    
    protected ConfigurableGenerationContext getConfigurableGenerationContext()
    {
        return getContext().getConfigurableGenerationContext();
    }
    
    protected String getName(IGenerationContext context)
    {
        // A non-empty name attribute is resolved through the snippet registry. An absent or empty
        // one falls back to the id attribute, unchanged.
        String name = getDescriptor().getAttribute("name");
        
        if (name != null && name.length() != 0)
        {
            name = SnippetRegistry.getInstance().getTextAttribute(context, this, name);
        }
        else
        {
            name = getId();
        }
        
        return name;
    }

    protected String getDescription()
    {
        return SnippetRegistry.getInstance().getTextAttribute(getContext(), this, getDescriptor().getAttribute("description"));
    }
    
    protected String getMonitorText()
    {
        return SnippetRegistry.getInstance().getTextAttribute(getContext(), this, getDescriptor().getAttribute("monitorText"));
    }
    
    protected String getExistingPolicy(IGenerationContext context)
    {
        String existingPolicy = getDescriptor().getAttribute("existingPolicy");
        
        // The raw attribute is resolved through the snippet registry, so the policy text can
        // depend on the context.
        existingPolicy = SnippetRegistry.getInstance().getTextAttribute(context, this, existingPolicy);
        
        return existingPolicy;
    }
    
    protected boolean mergeExisting(IGenerationContext context)
    {
        return EXISTING_POLICY_MERGE.equalsIgnoreCase(getExistingPolicy(context));
    }

    protected boolean overwriteExisting(IGenerationContext context)
    {
        return EXISTING_POLICY_OVERWRITE.equalsIgnoreCase(getExistingPolicy(context));
    }

    protected boolean ignoreExisting(IGenerationContext context)
    {
        // Ignore is the fallback. A policy that resolves to "skip", for example, makes both checks
        // false, so this returns true.
        return !mergeExisting(context) && !overwriteExisting(context);
    }

    /**
     * {@inheritDoc}
     */
    public IParentChildGenerator getParent()
    {
        return parent;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setParent(IParentChildGenerator parent)
    {
        this.parent = parent;
    }
    
    /**
     * Returns the nearest ancestor assignable to the given class, or <code>null</code>.
     */
    public IParentChildGenerator getParent(Class<?> parentClass)
    {
        IParentChildGenerator parent = getParent();
        
        // The search starts at the parent, never at this generator. It uses isAssignableFrom, so
        // subclasses and implementers of parentClass also match.
        while (parent != null)
        {
            if (parentClass.isAssignableFrom(parent.getClass()))
            {
                return parent;
            }
            
            parent = parent.getParent();
        }
        
        return null;
    }
    
    public IGenerationDescriptor getDescriptor()
    {
        return descriptor;
    }
    
    public void setDescriptor(IGenerationDescriptor descriptor)
    {
        this.descriptor = descriptor;
    }
    
    protected void setVariable(IGenerationContext context, String name, Object value)
    {
        // A blank name is skipped without notice, so nothing is stored under it.
        if (!StringUtils.isBlank(name))
        {
            context.setVariable(name, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    public IGenerationContext getContext()
    {
        return generationContext;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setContext(IGenerationContext generationContext)
    {
        this.generationContext = generationContext;
    }
    
    protected Bundle getPlugin()
    {
        return Platform.getBundle(getPluginId());
    }
    
    protected String getPluginId()
    {
        // The id is resolved once and cached. The pluginId attribute comes first. If that is
        // blank, a plugin descriptor's own plugin id is used, and otherwise the fixed core
        // generation plugin id.
        if (pluginId == null)
        {
            pluginId = getPluginIdFromAttribute();
            
            if (StringUtils.isBlank(pluginId))
            {
                if (descriptor instanceof PluginGenerationDescriptor)
                {
                    pluginId = ((PluginGenerationDescriptor)descriptor).getPluginId();
                }
                else
                {
                    pluginId = "org.zenlevik.core.generate";
                }
            }
        }
        
        return pluginId;
    }
    
    protected void setPluginId(String pluginId)
    {
        // Setting null clears the cache, so the next getPluginId call resolves the id again.
        this.pluginId = pluginId;
    }
    
    protected String getPluginIdFromAttribute()
    {
        // Reads the field directly, so it fails if no descriptor has been set.
        return descriptor.getAttribute("pluginId");
    }
}
