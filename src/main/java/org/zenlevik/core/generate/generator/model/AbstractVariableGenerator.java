package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.DataTypeUtils;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * Base class for generators that create VariableDeclaration objects.
 *
 */
public abstract class AbstractVariableGenerator extends AbstractGenerator {
    
    /**
     * Create a VariableDeclaration for the given data type.
     * 
     * @param context IGenerationContext
     * @param name String
     * @param dataType IType
     * @param isCollection boolean
     * @return VariableDeclaration
     */
    protected abstract VariableDeclaration createVariable(IGenerationContext context, 
            String name, IType dataType, boolean isCollection);
    
    /**
     * Create a VariableDeclaration for the given data type.
     * 
     * @param context IGenerationContext
     * @param name String
     * @param primitive PrimitiveType
     * @param isCollection boolean
     * @return VariableDeclaration
     */
    protected abstract VariableDeclaration createVariable(IGenerationContext context, 
            String name, PrimitiveType primitive, boolean isCollection);
    
    /**
     * Call createVariable(IGenerationContext, String, IType, boolean) to create a variable, 
     * setting its description and default modifier.
     * 
     * @param context IGenerationContext
     * @return the newly created variable
     */
    public VariableDeclaration createVariable(IGenerationContext context) {
        //
        // Create the variable, when returning, then set its description
        // and other default values.
        //
        VariableDeclaration variableDeclaration = null;
        
        // The name is checked first, so a missing name fails before the data type is resolved or
        // any model object is built.
        String name = getName(context);
        if (name == null || name.length() == 0) {
            throw new RuntimeException("Variable must have a name.");
        }
        
        // The collection flag is read before the data type and is passed unchanged to whichever
        // overload is chosen below.
        boolean isCollection = isCollection(context);
        
        //
        // Get the data type object
        //
        Object result = getDataType(context);
        
        // Only DataType, PrimitiveType, PrimitiveDataType, Bean and BeanType results are handled.
        // Any other value, including null, matches no branch, so null is returned with no
        // description or modifier set.
        if (result instanceof DataType) {
            // Extract the type from the data type
            DataType dataType = (DataType) result;
            // A DataType is passed on as its complex data type, which goes to the IType overload.
            variableDeclaration = createVariable(context, name, dataType.getComplexDataType(), 
                    isCollection);
        } else if (result instanceof PrimitiveType) {
            // Use the primitive type
            variableDeclaration = createVariable(context, name, (PrimitiveType) result, isCollection);
        } else if (result instanceof PrimitiveDataType) {
            // Use the data type within the primitive
            PrimitiveDataType primitivedataType = (PrimitiveDataType) result;
            variableDeclaration = createVariable(context, name, 
                    primitivedataType.getType(), isCollection);
        } else if (result instanceof Bean) {
            // Wrap the bean in a bean type
            Bean bean = (Bean) result;
            // A bare Bean is wrapped in a new BeanType so it can go through the IType overload.
            // Each call creates a fresh wrapper.
            BeanType beanType = (BeanType) ZenlevikModelFactory.createInstance(BeanType.class);
            beanType.setType(bean);
            variableDeclaration = createVariable(context, name, beanType, isCollection);            
        } else if (result instanceof BeanType) {
            // A BeanType is already an IType and is passed on as is.
            variableDeclaration = createVariable(context, name, (BeanType) result, isCollection);
        }
        
        if (variableDeclaration != null) {
            // Set description
            variableDeclaration.setDescription(getDescription());
                        
            // Subclasses can return null from getDefaultModifier to add no modifier at all.
            if (getDefaultModifier() != null) {
                variableDeclaration.getModifiers().add(getDefaultModifier());
            }
        }
        
        return variableDeclaration;
    }
    
    /**
     * Return the default modifier to use for the created variable or null if none.
     * 
     * @return Modifier
     */
    protected Modifier getDefaultModifier() {
        // By default, generated variables are private.
        return Modifier.PRIVATE;
    }
    
    /**
     * Return whether or not the collection attribute is set by calling the getBooleanAttribute 
     * function and passing in the collection descriptor attribute.
     * 
     * @param context IGenerationContext
     * @return boolean
     */
    protected boolean isCollection(IGenerationContext context) {
        // The collection flag is false when the attribute is absent.
        return SnippetRegistry.getInstance().getBooleanAttribute(context, this,
                getDescriptor().getAttribute("collection"), false);
    }
    
    /**
     * Return the data type for the new variable.
     * 
     * @param context IGenerationContext
     * @return Object
     */
    protected Object getDataType(IGenerationContext context) {
        // Get the data type object
        Object result = SnippetRegistry.getInstance().getObjectAttribute(context, this,
                getDescriptor().getAttribute("dataType"));
        
        // A text value is resolved in this order: a Java type name adapted to the project, then a
        // primitive type name, then the name of a context variable. The variable's value, which
        // may be null, becomes the result. Non-text values are returned unchanged.
        if (result instanceof String) {
            if (DataTypeUtils.isJavaType((String) result)) {
                // This needs the context to be a CoreGenerationContext, because the project name
                // is used to adapt the Java type.
                result = DataTypeUtils.convertToAdaptedJavaType(
                        ((CoreGenerationContext) context).getZenlevikProject().getName(), 
                        (String) result);
            } else {
                String typeText = (String) result;
                PrimitiveType primitiveType = DataTypeUtils.convertToPrimitive(typeText);
                if (primitiveType == null) {
                    // Try to look up the variable
                    result = context.getVariable(typeText);
                } else {
                    result = primitiveType;
                }
            }        
        }
        
        return result;
    }
    
}
