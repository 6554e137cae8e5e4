/*
 * Builds an action model object for a service operation or, when there is none, for a
 * conversation. If an action with that name already exists, generate stops after finding it. In
 * that case descendants are not generated, steps are not linked and nothing is saved. For a new
 * action, descendant generation runs first, then the registered step generators are linked into a
 * start step and a graph of next steps, and finally the action is saved with a diagram. The
 * operation, conversation, action and actionExists fields are shared state. createAction must run
 * before configureSteps, because configureSteps reads the action back through getAction.
 */
package org.zenlevik.core.generate.generator.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.intf.IActionGenerator;
import org.zenlevik.core.generate.intf.IStepGenerator;
import org.zenlevik.core.generate.util.ActionUtils;
import org.zenlevik.core.generate.util.DescriptorUtils;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.steps.util.StepUtils;

public class ActionGenerator extends DescendantGenerator implements IActionGenerator
{
    /**
     * Keyed by step id; registering a second generator with the same id replaces the first.
     */
    private Map<String, IStepGenerator> stepGenerators = new HashMap<String, IStepGenerator>();
    private ZenlevikServiceOperation operation;
    private boolean actionExists = false;
    private Conversation conversation;
    private Action action;

    /**
     * createAction also makes the action the context's current core, so it is in place before
     * descendant generation runs.
     */
    @Override
    public void generate(GenerationContext context)
    {
        createAction(context);
        if (!actionExists)
        {
            // Saving comes last, so the diagram and the saved model include the steps linked just
            // before.
            super.generate(context);
            configureSteps(context);
            saveAction(action, true);
        }
    }

    public void addStepGenerator(IStepGenerator stepGenerator)
    {
        stepGenerators.put(stepGenerator.getId(), stepGenerator);
    }

    protected void configureSteps(GenerationContext context)
    {
        // Signal start step.
        String startStep = getStartStep(context);
		// A null or empty start step skips all linking without any error, so the action is saved
		// with no start step set here.
		if (!(startStep == null || startStep.length() == 0))
		{
			// Try to find specified start step.
			IStepGenerator stepGenerator = stepGenerators.get(startStep);
			if (stepGenerator == null)
			{
				throw new RuntimeException("Unable to find specified start step: " + startStep + " for action: " + getName(context));
			}
			else
			{
				// Grab the action.
			    Action action = getAction();
                // Set start step.
				action.setStartStep(stepGenerator.getStep());
				// Recursively resolve the next steps.
				setNextSteps(context, stepGenerator);
			}
		}
    }

    /**
     * Appends each next step in list order and recurses into it. Every id must be registered, or a
     * RuntimeException names the step and the action. Example: step A with next steps [B, C] gets
     * B then C appended, then B's and C's own next steps are resolved, once each: a step whose
     * next steps are already linked (shared, or reached again through a loop) is not entered again.
     */
    protected void setNextSteps(GenerationContext context, IStepGenerator stepGenerator)
    {
        List<String> nextSteps = stepGenerator.getNextSteps();
        if (!(nextSteps == null || nextSteps.size() == 0))
        {
			for (String nextStep : nextSteps)
			{
				IStepGenerator nextStepGenerator = stepGenerators.get(nextStep);

				if (nextStepGenerator == null)
				{
					throw new RuntimeException("Unable to find next step: " + nextStep + " for step: " + stepGenerator.getId() + " in action: " + getName(context));
				}
				else
				{
					// The id list is followed as given, so an id listed twice is appended twice.
					stepGenerator.getStep().getNextSteps().add(nextStepGenerator.getStep());
					// A step whose generator lists no next steps keeps an empty list, so it is
					// entered again each time it is reached, and adds nothing.
					if (nextStepGenerator.getStep().getNextSteps().isEmpty())
					{
				    	setNextSteps(context, nextStepGenerator);
					}
				}
			}
        }
    }

    /**
     * A service operation takes priority; the conversation is looked up only when there is no
     * operation. Every failure, including the missing-parent case, is rethrown wrapped with the
     * action name. The action is set as the context core and returned whether it was found or
     * newly created.
     */
    public Action createAction(GenerationContext context)
    {
        String name = getName(context);
        try
        {
            // The field is assigned from the getter, which resolves it through GeneratorUtils only
            // while it is still null.
            operation = getOperation();
            if (operation != null)
            {
                // Search to see if the action already exists
                action = GeneratorUtils.getAction(operation, name);
                if (action == null)
                {
                    // Create the Action
                    action = ActionUtils.createAction(operation, name, isEntryPoint(), isTransactional());
                }
                else
                {
                    actionExists = true;
                }
            }
            else
            {
                conversation = getConversation();
                if (conversation != null)
                {
                    // Search to see if the action already exists
                    action = GeneratorUtils.getAction(conversation, name);
                    if (action == null)
                    {
                        // Create the Action
                        action = ActionUtils.createAction(conversation, name, isTransactional());
                    }
                    else
                    {
                        actionExists = true;
                    }
                    
                }
                else
                    throw new RuntimeException("Unable to find parent for action: " + name);
            }
        }
        catch (Exception x)
        {
            throw new RuntimeException("Unable to create action: " + name, x);
        }

        context.setCore(action);
        return action;
    }
    
    /**
     * The diagram is built before saving, so it is stored with the action. A failure in either
     * step is rethrown with the action name.
     */
    protected void saveAction(Action action, boolean createDiagram)
    {
        // Save the model.
        try
        {
            if (createDiagram)
                StepUtils.createDiagram(action);
            
            action.save();
        }
        catch (Exception x)
        {
            throw new RuntimeException("Error creating diagram or saving action: " + action.getName(), x);
        }
    }
    
    @Override
    public String getName(GenerationContext context)
    {
        String name = super.getName(context);
        // The fallback also feeds the lookup and the error messages. Example: an empty name
        // searches for and creates DefaultAction.
        if (name == null || name.length() == 0)
            name = "DefaultAction";
        return name;
    }

    public Action getAction()
    {
        return action;
    }

    public ZenlevikServiceOperation getOperation()
    {
        if (operation == null)
            operation = GeneratorUtils.getOperation(this);
        return operation;
    }
    
    public Conversation getConversation()
    {
        if (conversation == null)
            conversation = GeneratorUtils.getConversation(this);
        return conversation;
    }
    
    protected String getStartStep(GenerationContext context)
    {
        // The raw startStep attribute is resolved against the context by GroovyUtils before it is
        // used as a step id.
        return GroovyUtils.getTextAttribute(context, getDescriptor().getAttribute("startStep"));
    }
    
    protected boolean isEntryPoint()
    {
        // Defaults to true when the attribute is absent. It is only passed on when the action is
        // created under a service operation.
        return DescriptorUtils.getBooleanValue(getDescriptor(), "entryPoint", true);
    }
    
    protected boolean isTransactional()
    { 
        // Defaults to false and applies to actions created under either an operation or a
        // conversation.
        return DescriptorUtils.getBooleanValue(getDescriptor(), "transactional", false);
    }
}
