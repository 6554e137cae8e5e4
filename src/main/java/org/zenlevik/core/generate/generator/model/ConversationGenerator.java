package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IConversationGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.Scope;
import org.zenlevik.core.model.web.WebController;

/**
 * Generator that constructs a Conversation object.
 *
 */
public class ConversationGenerator extends CoreGenerator implements IConversationGenerator {

    /**
     * The conversation object that has been processed by this generator.
     */
    protected Conversation conversation;
    
    /**
     * The conversation becomes the core before children run, so child generators can find it
     * through getConversation.
     */
    @Override
    public void generateBeforeChildren(IGenerationContext context) {
        setCore(createConversation(context));
    }
    
    /**
     * Create the Conversation from the name and other attributes specified in the snippet tree.
     * 
     * @param context IGenerationContext
     * @return Conversation
     */
    public Conversation createConversation(IGenerationContext context) {
        String name = getName(context);
        if (name == null || name.length() == 0) {
            throw new RuntimeException("Conversation must have a name.");
        }
        
        WebController webController = GeneratorUtils.getWebController(this);
        // An existing conversation with this name on the controller is reused unchanged.
        // Description and scope apply only to a new one.
        conversation = GeneratorUtils.getConversation(webController, name);
        if (conversation == null) {
            conversation = (Conversation) ZenlevikModelFactory.createInstance(Conversation.class);
            conversation.setName(name);
            conversation.setDescription(getDescription());
            conversation.setScope(getScope(context));
            
            // A new conversation is registered with the web controller as its parent.
            registerCoreChange(conversation, webController);
        }
        return conversation;
    }
    
    /**
     * Get the text of the "scope" attribute from the snippet descriptor.
     * 
     * @param context IGenerationContext
     * @return String
     */
    protected String getScopeAttribute(IGenerationContext context) {
        return SnippetRegistry.getInstance().getTextAttribute(context, this, 
                getDescriptor().getAttribute("scope"));
    }
    
    /**
     * Return scope for the given conversation.
     * 
     * @param context IGenerationContext
     * @return Scope
     */
    protected Scope getScope(IGenerationContext context) {
        String scopeText = getScopeAttribute(context);
        Scope scope;
        // Missing, empty or unrecognized scope text falls back to SESSION.
        if (scopeText != null && scopeText.length() != 0) {
            if (Scope.get(scopeText) != null) {
                scope = Scope.get(scopeText);
            } else {
                scope = Scope.SESSION;
            }
        } else {
            scope = Scope.SESSION;
        }
        return scope;
    }
    
    /**
     * Return the conversation object that was created in createConversation.
     * 
     * @return Conversation
     */
    public Conversation getConversation() {
        return conversation;
    }
}
