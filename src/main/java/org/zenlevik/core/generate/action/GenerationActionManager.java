package org.zenlevik.core.generate.action;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.generate.context.GenerationContext;

/**
 * Responsible for managing all {@link IGenerationAction}s scheduled for execution.
 */
public class GenerationActionManager {

 /**
  * The {@link IGenerationAction}s scheduled for execution.
  */
 private List<IGenerationAction> actions = new ArrayList<>();

 /**
  * The flag indicating whether or not actions are already being executed.
  */
 private boolean executingActions = false;

 /**
  * Adds an {@link IGenerationAction}.
  * 
  * @param action The action.
  */
 public void addGenerationAction(IGenerationAction action) {
  actions.add(action);
 }

 /**
  * Executes the currently scheduled {@link IGenerationAction}s one at a time.  Calls made while actions are already being executed return immediately.
  * 
  * @param context The generation context.
  */
 public void executeActions(GenerationContext context) {
  // Re-entry guard: a nested call from inside an action returns at once, and anything that action
  // adds stays queued for a later call.
  if (executingActions)
   return;

  try {
   executingActions = true;

   // Iterate over a snapshot so actions added during execution do not disturb the loop; they run
   // on a later call.
   List<IGenerationAction> actionsCopy = new ArrayList<>(actions);
   for (IGenerationAction action : actionsCopy) {
    // Remove the action before executing it so it is not executed again by a later call
    actions.remove(action);

    action.execute(context);
   }
  } finally {
   // Reset even if an action throws; the actions not yet run stay queued.
   executingActions = false;
  }
 }
}
