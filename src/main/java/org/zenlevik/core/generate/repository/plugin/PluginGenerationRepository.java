/*
 * Builds, when the singleton is constructed, id-keyed descriptor maps for five kinds of definition
 * (resource, userInterface, context, application, fragment) from the configuration elements
 * contributed to the generation definitions extension point. Each definition's extensionId and
 * extensionPolicy attributes are registered with an ExtensionManager keyed by definition type and
 * target id. Once every definition is loaded, handleExtensions resolves each map entry through its
 * manager: a "replace" extension substitutes the descriptor, and a "merge" extension sets an
 * override element on it and rebuilds its child list. The getters then look a descriptor up by id
 * and instantiate its "class" attribute, falling back to a default implementation, or ask
 * GeneratorRepository for a fragment generator.
 */
package org.zenlevik.core.generate.repository.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.zenlevik.core.generate.application.GenerationApplication;
import org.zenlevik.core.generate.application.GenerationResource;
import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.GeneratorRepository;
import org.zenlevik.core.generate.generator.IParentChildGenerator;
import org.zenlevik.core.generate.repository.ExtensionManager;
import org.zenlevik.core.generate.repository.GenerationExtension;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.repository.IGenerationRepository;
import org.zenlevik.core.generate.ui.IGenerationUserInterface;
import org.zenlevik.core.generate.ui.wizard.WizardUserInterface;

/**
 * Plugin based Generation Repository implementation.
 */
public class PluginGenerationRepository implements IGenerationRepository {
    /** Generation definitions extension point id. */
    public static final String GENERATION_DEFINITIONS_EXTENSION_POINT = "org.zenlevik.core.generate.generationDefinitions";
    /** Singleton instance of this class. */
    private static PluginGenerationRepository instance = new PluginGenerationRepository();
    /** A map of available generation user interfaces, keyed by id. */
    private Map<String, IGenerationDescriptor> generationUserInterfaces;
    /** A map of available generation applications, keyed by id. */
    private Map<String, IGenerationDescriptor> generationApplications;
    /** A map of available generation resources, keyed by id. */
    private Map<String, IGenerationDescriptor> generationResources;
    /** A map of available generation contexts, keyed by id. */
    private Map<String, IGenerationDescriptor> generationContexts;
    /** A map of available fragments, keyed by id. */
    private Map<String, IGenerationDescriptor> generationFragments;
    /** A map of available extension managers, keyed by extension definition type and id. */
    private Map<String, ExtensionManager> extensionManagers;

    /**
     * Get singleton repository instance.
     * 
     * @return repository instance
     */
    public static PluginGenerationRepository getInstance() {
        // The instance is created eagerly in the static initializer, so the first use of the class
        // reads the extension registry. If loading fails, the constructor's RuntimeException
        // surfaces from class initialization as an ExceptionInInitializerError.
        return instance;
    }

    /**
     * Default protected constructor; call {@link #getInstance()} to get the singleton instance.
     */
    protected PluginGenerationRepository() {
        // All maps must exist before loadGenerationDefinitions runs, because the loaders and
        // addExtensions write into them during construction.
        generationUserInterfaces = new HashMap<String, IGenerationDescriptor>();
        generationApplications = new HashMap<String, IGenerationDescriptor>();
        generationResources = new HashMap<String, IGenerationDescriptor>();
        generationContexts = new HashMap<String, IGenerationDescriptor>();
        generationFragments = new HashMap<String, IGenerationDescriptor>();
        extensionManagers = new HashMap<String, ExtensionManager>();

        // Catching Throwable also turns errors raised while reading the registry into the
        // RuntimeException below, after its stack trace is printed to stderr.
        try {
            loadGenerationDefinitions();
        } catch (Throwable x) {
            x.printStackTrace();
            throw new RuntimeException("Unable to load generation repository.", x);
        }
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationRepository#getGenerationContext(java.lang.String)
     */
    public IGenerationContext getGenerationContext(final String contextId) {
        // The loaders reject blank and duplicate ids, so an unknown or null id finds no descriptor
        // and the method returns null rather than a default context.
        IGenerationDescriptor descriptor = generationContexts.get(contextId);
        IGenerationContext generationContext = null;
        if (descriptor != null) {
            // createInstance returns null when the "class" attribute is absent or empty. An
            // override element that sets "class" supplies the class name, and a failure to
            // instantiate is rethrown as a RuntimeException.
            generationContext = (IGenerationContext) descriptor.createInstance("class");
            // A definition without a class attribute still yields a usable context, of the core
            // implementation.
            if (generationContext == null) {
                generationContext = new CoreGenerationContext();
            }

            // The instance receives the resolved descriptor, which after handleExtensions may be a
            // replacement or may carry an override, so its attribute reads see the extended
            // definition.
            if (generationContext instanceof IDescriptorAware) {
                ((IDescriptorAware) generationContext).setDescriptor(descriptor);
            }
        }
        return generationContext;
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationRepository#getGenerationResource(java.lang.String)
     */
    public IGenerationResource getGenerationResource(final String resourceId) {
        // Same lookup, instantiate and fallback pattern as getGenerationContext, with
        // GenerationResource as the default; an unknown id gives null.
        IGenerationDescriptor descriptor = generationResources.get(resourceId);
        IGenerationResource generationResource = null;
        if (descriptor != null) {
            generationResource = (IGenerationResource) descriptor.createInstance("class");
            if (generationResource == null) {
                generationResource = new GenerationResource();
            }

            if (generationResource instanceof IDescriptorAware) {
                ((IDescriptorAware) generationResource).setDescriptor(descriptor);
            }
        }
        return generationResource;
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationRepository#getGenerationUserInterface(java.lang.String)
     */
    public IGenerationUserInterface getGenerationUserInterface(final String userInterfaceId) {
        // Same pattern again; a user interface definition without a class falls back to the wizard
        // implementation.
        IGenerationDescriptor descriptor = generationUserInterfaces.get(userInterfaceId);
        IGenerationUserInterface generationUserInterface = null;
        if (descriptor != null) {
            generationUserInterface = (IGenerationUserInterface) descriptor.createInstance("class");
            if (generationUserInterface == null) {
                generationUserInterface = new WizardUserInterface();
            }

            if (generationUserInterface instanceof IDescriptorAware) {
                ((IDescriptorAware) generationUserInterface).setDescriptor(descriptor);
            }
        }
        return generationUserInterface;
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationRepository#getGenerationApplication(java.lang.String)
     */
    public IGenerationApplication getGenerationApplication(final String applicationId) {
        // Same pattern again, with GenerationApplication as the default when "class" is missing or
        // empty.
        IGenerationDescriptor descriptor = generationApplications.get(applicationId);
        IGenerationApplication generationApplication = null;
        if (descriptor != null) {
            generationApplication = (IGenerationApplication) descriptor.createInstance("class");
            if (generationApplication == null) {
                generationApplication = new GenerationApplication();
            }

            if (generationApplication instanceof IDescriptorAware) {
                ((IDescriptorAware) generationApplication).setDescriptor(descriptor);
            }
        }
        return generationApplication;
    }

    /*
     *  (non-Javadoc)
     * @see org.zenlevik.core.generate.repository.IGenerationRepository#getGenerationFragment(java.lang.String)
     */
    public IParentChildGenerator getGenerationFragment(final String fragmentId) {
        IParentChildGenerator generator = null;
        IGenerationDescriptor descriptor = generationFragments.get(fragmentId);
        if (descriptor != null) {
            // Fragments are not instantiated here; the generator comes from GeneratorRepository
            // for the descriptor, and the cast requires it to implement IParentChildGenerator.
            generator = (IParentChildGenerator) GeneratorRepository.getInstance().getGenerator(descriptor);
        }
        return generator;
    }

    /**
     * Load all generation definitions.
     */
    protected void loadGenerationDefinitions() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(GENERATION_DEFINITIONS_EXTENSION_POINT);
        // Every definition is registered before any extension is resolved, so an extension can
        // target a definition that is loaded after it.
        loadGenerationDefinitions(extensionPoint);
        handleExtensions();
    }

    /**
     * Load the generation definitions contributed to the supplied extension point.
     * 
     * @param extensionPoint extension point
     */
    protected void loadGenerationDefinitions(final IExtensionPoint extensionPoint) {
        // With no such extension point registered nothing is loaded, and handleExtensions then
        // runs over empty maps.
        if (extensionPoint != null) {
            IExtension[] extensions = extensionPoint.getExtensions();
            if (extensions != null && extensions.length > 0) {
                for (IExtension extension : extensions) {
                    IConfigurationElement[] configurationElements = extension.getConfigurationElements();
                    for (IConfigurationElement element : configurationElements) {
                        // Only top-level elements are dispatched by name; elements with any other
                        // name are skipped silently, and nested elements are reached only later
                        // through getChildren.
                        if (element.getName().equals("resource")) {
                            loadGenerationResource(element);
                        } else if (element.getName().equals("userInterface")) {
                            loadGenerationUserInterface(element);
                        } else if (element.getName().equals("context")) {
                            loadGenerationContext(element);
                        } else if (element.getName().equals("application")) {
                            loadGenerationApplication(element);
                        } else if (element.getName().equals("fragment")) {
                            loadGenerationFragment(element);
                        }
                    }
                }
            }
        }
    }

    /**
     * Load generation resource.
     * 
     * @param configurationElement configuration element
     */
    protected void loadGenerationResource(final IConfigurationElement configurationElement) {
        // A missing id, or one already used by another resource, throws and aborts construction of
        // the whole repository.
        String id = configurationElement.getAttribute("id");

        // Only null and the empty string are rejected here, so an id of " " is accepted; the
        // fragment loader uses isBlank and would reject it.
        if (id == null || id.length() == 0) {
            throw new RuntimeException("Generation Resource must have an id attribute.");
        } else if (generationResources.get(id) != null) {
            throw new RuntimeException("More than one Generation Resource found with id: " + id);
        }

        // The descriptor is stored under its id before addExtensions, and handleExtensions may
        // later swap the stored value for a replacement.
        IGenerationDescriptor descriptor = new PluginGenerationDescriptor(configurationElement);
        generationResources.put(id, descriptor);
        addExtensions("resource", descriptor);
    }

    /**
     * Load generation user interface.
     * 
     * @param configurationElement configuration element
     */
    protected void loadGenerationUserInterface(final IConfigurationElement configurationElement) {
        // Same validation as resources, checked only against other user interface ids; the same id
        // may still be used by a different definition type.
        String id = configurationElement.getAttribute("id");

        if (id == null || id.length() == 0) {
            throw new RuntimeException("Generation User Interface must have an id attribute.");
        } else if (generationUserInterfaces.get(id) != null) {
            throw new RuntimeException("More than one Generation User Interface found with id: " + id);
        }

        IGenerationDescriptor descriptor = new PluginGenerationDescriptor(configurationElement);
        generationUserInterfaces.put(id, descriptor);
        addExtensions("userInterface", descriptor);
    }

    /**
     * Load generation context.
     * 
     * @param configurationElement configuration element
     */
    protected void loadGenerationContext(final IConfigurationElement configurationElement) {
        // Context ids are checked only against other contexts.
        String id = configurationElement.getAttribute("id");

        if (id == null || id.length() == 0) {
            throw new RuntimeException("Generation Context must have an id attribute.");
        } else if (generationContexts.get(id) != null) {
            throw new RuntimeException("More than one Generation Context found with id: " + id);
        }

        IGenerationDescriptor descriptor = new PluginGenerationDescriptor(configurationElement);
        generationContexts.put(id, descriptor);
        addExtensions("context", descriptor);
    }

    /**
     * Load generation application.
     * 
     * @param configurationElement configuration element
     */
    protected void loadGenerationApplication(final IConfigurationElement configurationElement) {
        // Application ids are checked only against other applications.
        String id = configurationElement.getAttribute("id");

        if (id == null || id.length() == 0) {
            throw new RuntimeException("Generation Application must have an id attribute.");
        } else if (generationApplications.get(id) != null) {
            throw new RuntimeException("More than one Generation Application found with id: " + id);
        }

        IGenerationDescriptor descriptor = new PluginGenerationDescriptor(configurationElement);
        generationApplications.put(id, descriptor);
        addExtensions("application", descriptor);
    }

    /**
     * Load fragment.
     * 
     * @param configurationElement configuration element
     */
    protected void loadGenerationFragment(final IConfigurationElement configurationElement) {
        String id = configurationElement.getAttribute("id");

        // isBlank also treats a whitespace-only id as missing, unlike the other four loaders.
        if (StringUtils.isBlank(id)) {
            throw new RuntimeException("Generation fragment must have an id attribute.");
        } else if (generationFragments.get(id) != null) {
            throw new RuntimeException("More than one fragment found with id: " + id);
        }

        IGenerationDescriptor descriptor = new PluginGenerationDescriptor(configurationElement);
        generationFragments.put(id, descriptor);
        addExtensions("fragment", descriptor);
    }

    /**
     * Get the extension manager for the supplied definition type and id.
     * 
     * @param definitionType definition type
     * @param definitionId definition id
     * @return extension manager corresponding to the supplied type and id
     */
    public ExtensionManager getExtensionManager(final String definitionType, final String definitionId) {
        // The key is built by GenerationExtension from the type and id; when nothing extends that
        // definition the result is null, which ends handleExtension's loop.
        return extensionManagers.get(GenerationExtension.getExtensionManagerKey(definitionType, definitionId));
    }

    /**
     * Add the supplied descriptor's extensions to the extension manager.
     * 
     * @param definitionType definition type
     * @param descriptor descriptor
     */
    protected void addExtensions(final String definitionType, final IGenerationDescriptor descriptor) {
        // The extension is described by the definition's own extensionId and extensionPolicy
        // attributes, with null as the fourth argument at top level. Only when validate() accepts
        // it is anything registered.
        GenerationExtension extension = new GenerationExtension(definitionType, descriptor
                .getAttribute("extensionId"), descriptor
                .getAttribute("extensionPolicy"), null);

        if (extension.validate()) {
            // Managers are shared per key, so several definitions extending the same target
            // accumulate in one manager.
            ExtensionManager extensionManager = extensionManagers.get(extension.getExtensionManagerKey());
            if (extensionManager == null) {
                extensionManager = new ExtensionManager();
                extensionManagers.put(extension.getExtensionManagerKey(), extensionManager);
            }

            extensionManager.addExtension(descriptor, extension.getPolicy(), extension.getId());

            // Only a merge definition registers its children, each under the same manager as the
            // parent, so that mergeChildren can find them by the ids of the target's children.
            if (extension.getPolicy().equals("merge")) {
                for (IGenerationDescriptor childDescriptor : descriptor.getChildren()) {
                    // Each child uses the parent's extensionId to choose the manager, its own
                    // extensionPolicy (for example insertBefore or remove), and its own
                    // extensionId as the fourth argument.
                    extension = new GenerationExtension(definitionType, descriptor
                            .getAttribute("extensionId"), childDescriptor
                            .getAttribute("extensionPolicy"), childDescriptor
                            .getAttribute("extensionId"));

                    if (extension.validate()) {
                        extensionManager.addExtension(childDescriptor, extension.getPolicy(), extension.getId());
                    }
                }
            }
        }
    }

    /**
     * Handle the extensions of all loaded definitions.
     */
    private void handleExtensions() {
        // Resolution happens after every map is filled; each type's entries are looked up only in
        // managers keyed by that type.
        handleExtensions(generationUserInterfaces, "userInterface");
        handleExtensions(generationApplications, "application");
        handleExtensions(generationResources, "resource");
        handleExtensions(generationFragments, "fragment");
        handleExtensions(generationContexts, "context");
    }

    /**
     * Handle the extensions for each definition in the supplied map.
     * 
     * @param descriptorMap descriptor map
     * @param extensionDefinitionType extension definition type
     */
    private void handleExtensions(final Map<String, IGenerationDescriptor> descriptorMap,
            final String extensionDefinitionType) {
        // put only replaces the value of a key that already exists, which is not a structural
        // change to the HashMap, so iterating over keySet while doing so does not fail.
        for (String id : descriptorMap.keySet()) {
            IGenerationDescriptor descriptor = descriptorMap.get(id);
            descriptorMap.put(id, handleExtension(extensionDefinitionType, id, descriptor));
        }
    }

    /**
     * Handle the extension for the supplied descriptor.
     * 
     * @param extensionDefinitionType extension definition type
     * @param extensionDefinitionId extension definition id
     * @param descriptor container descriptor
     * @return resolved descriptor
     */
    private IGenerationDescriptor handleExtension(final String extensionDefinitionType,
            String extensionDefinitionId, IGenerationDescriptor descriptor) {

        // Follows a chain of extensions. For example, a context "a" replaced by a definition with
        // id "b" continues with the manager for ("context", "b"), so extensions of the replacement
        // are applied too. The loop ends when no manager exists for the current id, or the manager
        // has neither replace nor merge extensions.
        while (true) {
            ExtensionManager extensionManager = getExtensionManager(extensionDefinitionType, extensionDefinitionId);

            if (extensionManager == null) {
                return descriptor;
            }

            List<IGenerationDescriptor> extensionDescriptors = extensionManager
                    .getExtensions("replace");

            if (extensionDescriptors != null && extensionDescriptors.size() > 0) {
                // Only the first replace extension in the list is used; any others are ignored.
                IGenerationDescriptor extensionDescriptor = extensionDescriptors.get(0);
                descriptor = extensionDescriptor;
                // Switching the id to the replacement's id makes the next pass look up extensions
                // that target the replacement.
                extensionDefinitionId = extensionDescriptor.getAttribute("id");
            } else {
                extensionDescriptors = extensionManager.getExtensions("merge");

                if (extensionDescriptors != null && extensionDescriptors.size() > 0) {
                    // A merge keeps the current descriptor object and switches only the id, so the
                    // next pass looks for extensions of the merging definition.
                    IGenerationDescriptor extensionDescriptor = extensionDescriptors.get(0);
                    extensionDefinitionId = extensionDescriptor.getAttribute("id");
                    // mergeChildren uses this target's manager, whose child extensions were
                    // registered by addExtensions under the merging definition's extensionId. Each
                    // merge sets the override afresh, so after a chain of merges only the last
                    // extension's element overrides attributes.
                    merge(extensionManager, descriptor, extensionDescriptor);
                    continue;
                }

                return descriptor;
            }
        }
    }

    /**
     * Merge the supplied extension into the descriptor.
     * 
     * @param extensionManager extensionManager
     * @param descriptor descriptor
     * @param extensionDescriptor extension to be merged into the descriptor
     */
    private void merge(final ExtensionManager extensionManager,
            final IGenerationDescriptor descriptor,
            final IGenerationDescriptor extensionDescriptor) {
        // Attributes are overridden first; then the child list is rebuilt from the same manager.
        merge(descriptor, extensionDescriptor);
        mergeChildren(extensionManager, descriptor);
    }

    /**
     * Merge the children of the supplied container descriptor.
     * 
     * @param extensionManager extension manager
     * @param parent parent descriptor
     */
    private void mergeChildren(final ExtensionManager extensionManager,
            final IGenerationDescriptor parent) {
        // The new list is built in full before the existing one is cleared below, because this
        // loop iterates over parent.getChildren() itself.
        List<IGenerationDescriptor> children = new ArrayList<IGenerationDescriptor>();

        for (IGenerationDescriptor childDescriptor : parent.getChildren()) {
            String id = childDescriptor.getAttribute("id");

            // Children without an id cannot be targeted, so they stay in their original position
            // unchanged.
            if (!StringUtils.isBlank(id)) {
                List<IGenerationDescriptor> extensionDescriptors = extensionManager
                        .getExtensions("insertBefore", id);

                // For each targeted child the order produced is its insertBefore extensions, then
                // the child (kept or merged) unless removed, then its insertAfter extensions.
                if (extensionDescriptors != null) {
                    children.addAll(extensionDescriptors);
                }

                extensionDescriptors = extensionManager.getExtensions("merge", id);

                // A merge entry keeps the child and applies each merge in turn; because every
                // merge replaces the override, the last entry in the list wins.
                if (extensionDescriptors != null) {
                    children.add(childDescriptor);
                    for (IGenerationDescriptor extensionDescriptor : extensionDescriptors) {
                        merge(childDescriptor, extensionDescriptor);
                    }
                } else {
                    // remove is consulted only when there is no merge list for this id, so a child
                    // that is both merged and removed is kept.
                    extensionDescriptors = extensionManager.getExtensions(
                            "remove", id);

                    // a removed child also skips its insertAfter extensions
                    if (extensionDescriptors != null && extensionDescriptors.size() != 0) {
                        // continue skips the insertAfter lookup below, so a removed child's
                        // insertAfter extensions are dropped together with it.
                        continue;
                    }
                    children.add(childDescriptor);
                }

                extensionDescriptors = extensionManager.getExtensions(
                        "insertAfter", id);

                if (extensionDescriptors != null) {
                    children.addAll(extensionDescriptors);
                }
            } else {
                children.add(childDescriptor);
            }
        }

        // The parent's children are replaced in place by clearing and refilling the list that
        // getChildren returns.
        parent.getChildren().clear();

        for (IGenerationDescriptor childDescriptor : children) {
            // Recursing with the same manager rewrites grandchildren as well, including the
            // children of inserted extension descriptors, so ids at any depth are matched against
            // this target's extensions.
            mergeChildren(extensionManager, childDescriptor);
            parent.getChildren().add(childDescriptor);
        }
    }

    /**
     * Merge the supplied extension into the descriptor.
     * 
     * @param descriptor descriptor
     * @param extensionDescriptor extension to be merged into the descriptor
     */
    private void merge(final IGenerationDescriptor descriptor,
            final IGenerationDescriptor extensionDescriptor) {
        ((PluginGenerationDescriptor) descriptor)
                .setOverride(((PluginGenerationDescriptor) extensionDescriptor)
                        .getConfigurationElement());
    }
}
