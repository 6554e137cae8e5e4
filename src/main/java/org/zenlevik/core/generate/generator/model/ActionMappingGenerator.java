package org.zenlevik.core.generate.generator.model;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.action.DeferredGenerationAction;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.generator.IDeferredGenerator;
import org.zenlevik.core.generate.intf.ICoreGenerator;
import org.zenlevik.core.generate.intf.IWebControllerGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generation.util.ActionUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.RequestMappingInput;
import org.zenlevik.core.model.web.RequestMappingInputType;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.model.web.WebFactory;

/**
 * Generator for building ActionMapping objects.
 *
 */
public class ActionMappingGenerator extends AbstractGenerator implements IDeferredGenerator {
    
    /**
     * These fields hold state for one generator instance. The controller and its container are
     * filled together on the first getWebController call.
     */
    private Container webControllerContainer;
    private WebController webController;
    private ActionMapping actionMapping;
    
    private Action action;
    
    /**
     * This finds or creates the mapping. Binding the operation may be deferred until the operation
     * variable exists.
     */
    public void generate(IGenerationContext context) {
        createActionMapping(context);
    }
    
    /**
     * This runs from the DeferredGenerationAction queued by addRequestMapping. Passing false means
     * a still-missing operation now throws instead of being queued again.
     */
    public void deferredGenerate(IGenerationContext context) {
        addRequestMapping(context, getActionMapping(), false);
    }

    /**
     * Create the ActionMapping object that represents the request mapping.
     * 
     * @param context IGenerationContext
     * @return ActionMapping
     */
    protected ActionMapping createActionMapping(IGenerationContext context) {
        //
        // Look up an existing mapping for the URL
        //
        WebController webController = getWebController(context);
        String url = getURL(context);
        
        // An existing mapping for the same URL on this controller is returned as is. It gets no
        // operation binding and no change registration.
        actionMapping = GeneratorUtils.getActionMapping(webController, url);
        if (actionMapping == null) {
            actionMapping = (ActionMapping) ZenlevikModelFactory.createInstance(ActionMapping.class);
            actionMapping.setUrl(url);
            
            // The operation is bound before the mapping joins the controller. If it is deferred,
            // deferredGenerate later completes the same object through getActionMapping.
            addRequestMapping(context, actionMapping, true);
            
            webController.getActionMappings().add(actionMapping);
            
            // Need to trigger the core change since the children of that core changed
            ICoreGenerator coreGenerator = (ICoreGenerator) GeneratorUtils.getParent(this, ICoreGenerator.class);
            coreGenerator.registerCoreChange(coreGenerator.getCore(), 
                    coreGenerator.getParentContainer());
        }
        
        return actionMapping;
    }
    
    /**
     * Set up the RequestMappingInput's for the given ActionMapping.
     * 
     * @param mapping ActionMapping
     */
    public void makeRequestMappingInputs(ActionMapping mapping) {
        // Without an operation, no inputs are added. Inputs are appended to any already on the
        // mapping.
        ZenlevikServiceOperation operation = mapping.getOperation();
        if (operation != null) {
            for (VariableDeclaration input : operation.getInputs()) {
                RequestMappingInput param = makeRequestMappingInput(input);
                // Primitive inputs are bound as request parameters, and all others as model
                // attributes.
                if (input.getType().isPrimitive()) {
                    param.setMappedAs(RequestMappingInputType.REQUESTPARAM);
                } else {
                    param.setMappedAs(RequestMappingInputType.MODELATTRIBUTE);
                }
                mapping.getInputMappings().add(param);
            }   
        }
    }
    
    /**
     * Create and return a request mapping input for the given input declaration.  Sets the
     * input declaration to be mapped, makes the mapping required, and sets the default value to 
     * be for the name of the input..
     * @param input VariableDeclaration
     * @return RequestMappingInput
     */
    protected RequestMappingInput makeRequestMappingInput(VariableDeclaration input) {
        RequestMappingInput param = WebFactory.eINSTANCE.createRequestMappingInput();
        param.setInput(input);
        // The request value name is the input's own name. For example, an input "id" maps the
        // request value "id".
        param.setValue(input.getName());
        param.setRequired(true);
        return param;
    }
    
    /**
     * Bind the operation named by the "operation" attribute to the given ActionMapping and
     * register the change to the WebController.  If the operation cannot be found yet and
     * deferrable is true, the work is deferred.
     * 
     * @param context IGenerationContext
     * @param actionMapping ActionMapping
     * @param deferrable boolean
     */
    protected void addRequestMapping(IGenerationContext context, ActionMapping actionMapping, 
            boolean deferrable) {
        String operationName = getOperationName(context);
        // A blank or missing operation name leaves the mapping unbound and queues nothing.
        if (!StringUtils.isBlank(operationName)) {
            ZenlevikServiceOperation operation = 
                    (ZenlevikServiceOperation) context.getVariable(operationName);
            if (operation != null) {
                // The change registration below passes getWebController(context) before the
                // webControllerContainer field. Java's left-to-right argument order ensures the
                // field is filled before it is read.
                actionMapping.setOperation(operation);

                // Now create the RequestMappingInputs
                makeRequestMappingInputs(actionMapping);

                // Register change to WebController
                ((CoreGenerationContext) getContext()).registerCoreChange(getWebController(context), webControllerContainer);
                
            } else if (deferrable) {
                // The queued action later calls deferredGenerate on this same generator.
                context.getGenerationActionCacheManager().addGenerationAction(new DeferredGenerationAction(this));
            } else {
                // This is reached only when not deferrable, that is, from deferredGenerate.
                throw new RuntimeException("Unable to find operation: " + operationName);
            }
        }
    }

    /**
     * Return the WebController for this action mapping generator.
     * 
     * @param context IGenerationContext
     * @return WebController
     */
    protected WebController getWebController(IGenerationContext context) {
        // The lookup runs once. It throws when no enclosing IWebControllerGenerator exists.
        if (webController == null) {
            IWebControllerGenerator webControllerGenerator = 
                    (IWebControllerGenerator) GeneratorUtils.getParent(this, IWebControllerGenerator.class);
            if (webControllerGenerator == null) {
                throw new RuntimeException("Unable to find web controller for action mapping: " 
                        + getURL(context));
            }
            webController = webControllerGenerator.getWebController();
            webControllerContainer = webControllerGenerator.getParentContainer();
        }
        return webController;
    }

    /**
     * Return the ActionMapping that has been created.
     * 
     * @return ActionMapping
     */
    protected ActionMapping getActionMapping() {
        return actionMapping;
    }
    
    @Override
    public String getName(IGenerationContext context) {
        // A mapping is named by its URL.
        return getURL(context);
    }
    
    /**
     * Return the text of the 'url' attribute of the snippet.  If this is blank, then use
     * the path of the action for the mapping.
     * 
     * @param context IGenerationContext
     * @return String
     */
    protected String getURL(IGenerationContext context) {
        String url = SnippetRegistry.getInstance().getTextAttribute(context, this, 
                getDescriptor().getAttribute("url"));
        // A null or empty url attribute falls back to the path of the enclosing action generator's
        // action.
        if (url == null || url.length() == 0) {
            action = GeneratorUtils.getAction(this);
            url = ActionUtils.getActionPath(action);
        }
        return url;
    }
    
    /**
     * Return the name of the operation that will handle the request for this mapping per the
     * snippet descriptor attribute "operation".
     * 
     * @param context IGenerationContext
     * @return String
     */
    protected String getOperationName(IGenerationContext context) {
        return SnippetRegistry.getInstance().getTextAttribute(context, this, 
                getDescriptor().getAttribute("operation"));
    }
    
    /**
     * Return the text of the 'view' attribute for the snippet.  This is the view that will contain
     * the output from this action.
     * @param context IGenerationContext
     * @return String
     */
    protected String getView(IGenerationContext context) {
        return SnippetRegistry.getInstance().getTextAttribute(context, this, 
                getDescriptor().getAttribute("view"));
    }

    /**
     * Return the text of the 'errorView' attribute for the snippet.  This is the view that will be 
     * rendered if an error occurs during processing of this action.
     * 
     * @param context IGenerationContext
     * @return String
     */
    protected String getErrorView(IGenerationContext context) {
        return SnippetRegistry.getInstance().getTextAttribute(context, this, 
                getDescriptor().getAttribute("errorView"));
    }

    /**
     * Answer whether or not the controller should redirect to the output view after execution of
     * this action.  If this is false, then the view will be rendered and the response will
     * complete with that output.
     * 
     * @param context IGenerationContext
     * @return boolean
     */
    protected boolean isRedirect(IGenerationContext context) {
        // Redirect is false when the attribute is absent.
        return SnippetRegistry.getInstance().getBooleanAttribute(context, this, 
                getDescriptor().getAttribute("redirect"), false);
    }
    
    /**
     * Get the text of the 'bindRequestValues' attribute of the snippet. If this is true, then 
     * values from the HttpServletRequest will be mapped to the semantics of the mapped method.
     * 
     * @param context IGenerationContext
     * @return boolean
     */
    protected boolean isBindRequestValues(IGenerationContext context) {
        // Binding request values is true when the attribute is absent.
        return SnippetRegistry.getInstance().getBooleanAttribute(context, this, 
                getDescriptor().getAttribute("bindRequestValues"), true);
    }

}
