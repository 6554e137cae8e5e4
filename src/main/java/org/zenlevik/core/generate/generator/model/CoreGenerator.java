package org.zenlevik.core.generate.generator.model;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.intf.ICoreGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.util.ModelPackageUtils;

/**
 * Base-class for generators that build top-level Core objects.
 *
 */
public class CoreGenerator extends DescendantGenerator implements ICoreGenerator {
    
    /**
     * The default Container for the object processed by this generator.
     */
    private Container indexedContainer;
    
    /**
     * The parent Container for the object processed by this generator.
     */
    private Container parentContainer;
    
    /**
     * The core being processed by this generator.
     */
    private Core core;
    
    /**
     * The order is: before-children, then children via super.generate, then after-children.
     * Subclasses set their core in generateBeforeChildren so it is on the context before children
     * run.
     */
    @Override
    public void generate(IGenerationContext context) {
        generateBeforeChildren(context);
        super.generate(context);
        generateAfterChildren(context);
    }

    /**
     * Execute any generation activity needing to take place before children are invoked.
     * 
     * @param genContext IGenerationContext
     */
    public void generateBeforeChildren(IGenerationContext genContext) {}
    
    /**
     * Execute any generation activity needing to take place after children are invoked.
     * 
     * @param genContext IGenerationContext
     */
    public void generateAfterChildren(IGenerationContext genContext) {}
    
    /**
     * Return the model object processed by this generator.
     * 
     * @return Core
     */
    public Core getCore() {
        return core;
    }
    
    /**
     * Update the model object processed by this generator.
     * 
     * @param core Core
     */
    public void setCore(Core core) {
        // Setting the core also publishes it to the context together with the indexed container,
        // computing that container on first use.
        this.core = core;
        
        // Now that the core has been created, we can set it on the context
        getCoreContext().setCore(this.core, getIndexedContainer());
    }

    /**
     * Return the core context as a CoreGenerationContext.
     * 
     * @return CoreGenerationContext
     */
    public CoreGenerationContext getCoreContext() {
        return ((CoreGenerationContext) getContext());
    }
        
    /**
     * Return the default Container for processing the object built by this generator.
     * 
     * @return Container
     */
    public Container getIndexedContainer() {
        // The container is cached once found. A null result is looked up again on every call.
        if (indexedContainer == null) {
            indexedContainer = GeneratorUtils.getContainer(getContext(), this);
        }
        return indexedContainer;
    }
    
    /**
     * Return the parent Container for the object built by this generator.  If the snippet's
     * 'parent' attribute is a Container, then the desired parent is determined from it and the
     * generator's category.  Otherwise, the indexed container is used.
     * 
     * @return Container
     */
    public Container getParentContainer() {
        // The parent is cached once found. A non-Container 'parent' value falls back to the
        // indexed container.
        if (parentContainer == null) {
            Object containerFromDescriptor = SnippetRegistry.getInstance().getObjectAttribute(
                    getContext(), this, getDescriptor().getAttribute("parent"));
            if (containerFromDescriptor instanceof Container) {
                parentContainer = 
                        getParentContainerFromVariable(getContext(), (Container) containerFromDescriptor);
            } else {
                parentContainer = getIndexedContainer();
            }
        }
        return parentContainer;
    }

    /**
     * Return the explicit parent container in the domain area.  This will look at the context
     * variable 'daoPackageName', 'servicePackageName' or 'webPackageName' that matches the
     * generator's category.  If it is defined, then this value is used to locate the 'package'
     * container within the zenlevik model.  Otherwise, ModelUtils determines the target parent.
     * 
     * @param genContext IGenerationContext
     * @param immediateParent Container
     * @return Container
     */
    protected Container getParentContainerFromVariable(IGenerationContext genContext, Container immediateParent) {
        // getDefaultCategory must not be null here. Only "dao", "service" and "web" select a
        // package variable. Other categories leave packageName null and let ModelUtils choose.
        String packageName = null;
        
        // Pick the package variable for the category
        if (getDefaultCategory().equals("dao")) {
            packageName = (String) genContext.getVariable("daoPackageName");
        } else if (getDefaultCategory().equals("service")) {
            packageName = (String) genContext.getVariable("servicePackageName");
        } else if (getDefaultCategory().equals("web")) {
            packageName = (String) genContext.getVariable("webPackageName");
        }
        
        if (!StringUtils.isBlank(packageName)) {
            // Normalize the package name
            packageName = normalizePackageName(genContext, packageName);
            
            // Found explicit specification
            try {
                // The package folder is resolved within the project of the immediate parent. A
                // PersistenceException is rethrown with the package name.
                return (Container) ModelUtils.getFolderForPackage(packageName, 
                        (ICoreReference) immediateParent.getProjectReference()).dereference();
            } catch (PersistenceException e) {
                throw new RuntimeException("Unable to get target parent of type [Model Package] "
                        + "with name [" + packageName + "].", e);
            }
        } else {
            // Let ModelUtils try its best to discern where the new core should be placed
            return  ModelUtils.getTargetParent(immediateParent, "domain", getDefaultCategory());
        }
    } 
    
    /**
     * Analyze the given package name and replace tokens and values if appropriate.
     * 
     * @param genContext IGenerationContext
     * @param packageName String
     * @return String
     */
    protected String normalizePackageName(IGenerationContext genContext, String packageName) {
        // For a dataType in package "a.b.domain", "${domainPackageParent}" becomes "a.b" and
        // "${domainPackage}" becomes "a.b.domain". For "a.b.model", both tokens become
        // "a.b.model". Without a dataType variable, the tokens stay as written.
        DataType dataType = (DataType) genContext.getVariable("dataType");
        String dataTypeParentPackageName = null;
        if (dataType != null) {
            String dataTypePackageName = ModelPackageUtils.getPackageName(dataType);
            if (dataTypePackageName.endsWith("domain")) {
                dataTypeParentPackageName = StringUtils.substringBeforeLast(dataTypePackageName, ".");
            }
            if (StringUtils.isBlank(dataTypeParentPackageName)) {
                dataTypeParentPackageName = dataTypePackageName;
            }
        
            String normalizedPackageName = packageName.replaceAll("\\$\\{domainPackageParent\\}", dataTypeParentPackageName);
            normalizedPackageName = normalizedPackageName.replaceAll("\\$\\{domainPackage\\}", dataTypePackageName);
            packageName = normalizedPackageName;
        }
        
        return packageName;
    }
    
    /**
     * This delegates to the context, which records the core under the given parent.
     */
    public void registerCoreChange(Core core, Container parent) {
        getCoreContext().registerCoreChange(core, parent);
    }
}
