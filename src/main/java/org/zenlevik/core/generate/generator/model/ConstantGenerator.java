package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.intf.IConversationGenerator;
import org.zenlevik.core.generate.intf.IOperationGenerator;
import org.zenlevik.core.generate.intf.IProjectGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.web.Conversation;

/**
 * Generator for Constants.
 *
 */
public class ConstantGenerator extends AbstractGenerator {

    /**
     * A constant needs a name and a primitive data type, given either as a PrimitiveType or as its
     * text.
     */
    public void generate(IGenerationContext genContext) {
        String name = getName(genContext);
        if (name == null || name.length() == 0) {
            throw new RuntimeException("Constant must have a name.");
        }
        
        Constant constant = null;
        
        Object result = SnippetRegistry.getInstance().getObjectAttribute(genContext, this, 
                getDescriptor().getAttribute("dataType"));
        if (result instanceof String) {
            String dataTypeText = (String) result;
            // The text must match a PrimitiveType literal. Unlike variable generation, there is no
            // Java type or context variable lookup here.
            PrimitiveType primitiveType = PrimitiveType.get(dataTypeText);
            if (primitiveType != null) {
                constant = VariableUtils.createConstant(name, primitiveType);
            } else {
                throw new RuntimeException("Constant must have a primitive data type.");
            }
        } else if (result instanceof PrimitiveType) {
            PrimitiveType primitiveType = (PrimitiveType) result;
            constant = VariableUtils.createConstant(name, primitiveType);            
        } else {
            // Any other attribute value is rejected.
            throw new RuntimeException("Unexpected value for dataType attribute: " 
                    + (result == null ? null : result.getClass().getName()));
        }
        
        //
        // Now, add to whatever parent is available
        //
        if (addToOperation(constant) == null && addToConversation(constant) == null 
                && addToProject(genContext, constant) == null) {
            // Parents are tried in order: operation, conversation, project. The && short-circuits,
            // so the constant is added only to the first one found. Project falls back to the
            // context's project, so this throws only when that is null too.
            throw new RuntimeException("Unable to save constant: " + constant.getName());
        }
        
    }
    
    /**
     * If the constant's formal parent (from the snippet definition tree) is an operation generator
     * then add the constant to the operation.
     * 
     * @param constant Constant
     * @returns ZenlevikServiceOperation or null if not added
     */
    public ZenlevikServiceOperation addToOperation(Constant constant) {
        // Without an enclosing operation generator, null is returned so the caller tries the next
        // parent.
        IGenerator parent = getParent(IOperationGenerator.class);
        ZenlevikServiceOperation operation = null;
        if (parent != null) {
            try {
                operation = ((IOperationGenerator) parent).getOperation();
                operation.getConstants().add(constant);
                // The parent is saved immediately after the constant is added. Any failure is
                // reported as a RuntimeException.
                operation.save();
            } catch (Exception e) {
                throw new RuntimeException("Unable to add constant: " + constant.getName() 
                        + " to operation: " + operation.getName());
            }
        }
        return operation;
    }
    
    /**
     * If the constant's formal parent (from the snippet definition tree) is a conversation 
     * generator, then add the constant to the conversation.
     * 
     * @param constant Constant
     * @returns Conversation or null if not added
     */
    public Conversation addToConversation(Constant constant) {
        // Without an enclosing conversation generator, null is returned so the caller tries the
        // project.
        IGenerator parent = getParent(IConversationGenerator.class);
        Conversation conversation = null;
        if (parent != null) {
            try {
                conversation = ((IConversationGenerator) parent).getConversation();
                conversation.getConstants().add(constant);
                conversation.save();
            } catch (Exception e) {
                throw new RuntimeException("Unable to add constant: " + constant.getName() 
                        + " to conversation: " + conversation.getName());
            }
        }
        return conversation;
    }
    
    /**
     * If the constant's formal parent (from the snippet definition tree) is an project generator, 
     * then add the constant to the project.  If not snippet parent, then add to default project.
     * 
     * @param context IGenerationContext
     * @param constant Constant
     * @returns Project or null if not added
     */
    public Project addToProject(IGenerationContext context, Constant constant) {
        // Without an enclosing project generator, the context's project is used, which needs a
        // CoreGenerationContext.
        IGenerator parent = getParent(IProjectGenerator.class);
        Project project = null;
        if (parent != null) {
            project = ((IProjectGenerator) parent).getProject();
        } else {
            project = ((CoreGenerationContext) context).getZenlevikProject();
        }
        // A null project adds nothing, and null is returned.
        if (project != null) {
            try {
                project.getConstants().add(constant);
                project.save();
            } catch (Exception e) {
                throw new RuntimeException("Unable to add constant: " + constant.getName() 
                        + " to project: " + project.getName());
            }
        }
        return project;
    }
}
