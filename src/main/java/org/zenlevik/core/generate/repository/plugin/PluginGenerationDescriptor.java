package org.zenlevik.core.generate.repository.plugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.zenlevik.core.generate.repository.AbstractGenerationDescriptor;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

/**
 * Plugin generation descriptor. Wraps an {@link org.eclipse.core.runtime.IConfigurationElement}.
 */
public class PluginGenerationDescriptor extends AbstractGenerationDescriptor {
    /** Element to override. */
    private IConfigurationElement override;

    /** Configuration element. */
    private IConfigurationElement element;

    /**
     * Initialize an instance with an {@link org.eclipse.core.runtime.IConfigurationElement}.
     * 
     * @param element configuration element
     */
    public PluginGenerationDescriptor(final IConfigurationElement element) {
        this.element = element;
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationDescriptor#getType()
     */
    @Override
    public String getType() {
        return element.getName();
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationDescriptor#getAttribute(java.lang.String)
     */
    @Override
    public String getAttribute(final String attributeName) {
        // The override only wins for attributes it actually defines (non-null). Any other
        // attribute falls back to the wrapped element, so an override replaces single attributes,
        // not the whole element.
        IConfigurationElement elementWithAttribute = getOverride(attributeName);
        if (elementWithAttribute != null) {
            return elementWithAttribute.getAttribute(attributeName);
        }
        return element.getAttribute(attributeName);
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationDescriptor#getParent()
     */
    @Override
    public IGenerationDescriptor getParent() {
        IGenerationDescriptor parent = super.getParent();
        if (parent == null && element.getParent() instanceof IConfigurationElement) {
            // The parent wrapper is created on the first call and stored through setParent, so
            // later calls can get it back from super.getParent(). A top-level element's parent
            // is its extension: null.
            parent = new PluginGenerationDescriptor((IConfigurationElement) element.getParent());
            setParent(parent);
        }
        return parent;
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationDescriptor#getChildren()
     */
    @Override
    public List<IGenerationDescriptor> getChildren() {
        // Children come only from the wrapped element, never from the override. The list is built
        // once and stored, and callers get that stored list. Clearing or adding to it changes this
        // descriptor's children.
        List<IGenerationDescriptor> descriptors = super.getChildren();
        if (descriptors == null) {
            descriptors = new ArrayList<IGenerationDescriptor>();
            for (IConfigurationElement childElement : element.getChildren()) {
                PluginGenerationDescriptor pluginDescriptor = new PluginGenerationDescriptor(childElement);
                descriptors.add(pluginDescriptor);
            }
            setChildren(descriptors);
            return descriptors;
        } else {
            return descriptors;
        }
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationDescriptor#createInstance(java.lang.String)
     */
    public Object createInstance(final String attributeName) {
        // The extension is created from the override element when it defines the attribute,
        // otherwise from the wrapped element. A null or empty class name yields null rather than
        // an exception.
        IConfigurationElement elementWithAttribute = getOverride(attributeName);
        String instanceClassName = getAttribute(attributeName);
        Object instance = null;
        if (instanceClassName != null && instanceClassName.length() > 0) {
            if (elementWithAttribute == null) {
                elementWithAttribute = getConfigurationElement();
            }

            try {
                instance = elementWithAttribute.createExecutableExtension(attributeName);
            } catch (Exception x) {
                // Any creation failure becomes an unchecked exception naming the attribute and the
                // wrapped element's name.
                throw new RuntimeException("Error creating instance for attribute: " + attributeName + " of element: "
                        + element.getName(), x);
            }
        }

        return instance;
    }

    /**
     * Get configuration element that represents the generation element.
     * 
     * @return configuration element
     */
    public IConfigurationElement getConfigurationElement() {
        return this.element;
    }

    /**
     * Get the id of the plugin that contributed this element.
     * 
     * @return plugin id
     */
    public String getPluginId() {
        return element.getDeclaringExtension().getContributor().getName();
    }

    /**
     * Get the element that defines the supplied attribute.
     * 
     * @param attributeName attribute name
     * @return element that defines the attribute
     */
    protected IConfigurationElement getOverride(final String attributeName) {
        // Only a null attribute counts as undefined, so an override that sets an attribute to the
        // empty string still takes precedence.
        if (override != null) {
            if (override.getAttribute(attributeName) != null) {
                return override;
            }
        }
        return null;
    }

    /**
     * Set the element whose non-null attributes override those of this descriptor.
     * 
     * @param override configuration element that overrides this descriptor
     */
    public void setOverride(final IConfigurationElement override) {
        this.override = override;
    }
}
