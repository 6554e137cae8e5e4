/*
 * Queues generation actions and runs the queued ones once against a context, removing each from
 * the queue just before it runs.
 */
package org.zenlevik.core.generate.action;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.generate.context.IGenerationContext;

public class GenerationActionCache {

	private List<IGenerationAction> actions = new ArrayList<IGenerationAction>();
	private boolean executingActions = false;
	
	public void addGenerationAction(IGenerationAction action) {
		actions.add(action);
	}
	
	public void executeActions(IGenerationContext context) {
		// A call made while actions are already running returns at once, so actions queued
		// meanwhile wait for a later call.
		if (executingActions)
			return;
		try {
			executingActions = true;
			// The loop walks a snapshot, so actions added during the loop stay queued without
			// disturbing the iteration.
			List<IGenerationAction> actionsCopy = new ArrayList<IGenerationAction>(actions);
			for (IGenerationAction action : actionsCopy) {
				actions.remove(action);
				action.execute(context);
			}
		} finally {
			executingActions = false;
		}
	}
}
