/*
 * Keeps a current action cache plus a stack of earlier ones. A nested step can push a fresh cache,
 * queue and run its own actions, then pop back to the outer cache. Add and execute calls always go
 * to the current cache, which is created lazily if none exists.
 */
package org.zenlevik.core.generate.action;

import java.util.Stack;

import org.zenlevik.core.generate.context.IGenerationContext;

public class GenerationActionCacheManager {

	private Stack<GenerationActionCache> generationActionCacheStack = new Stack<GenerationActionCache>();
	private GenerationActionCache generationActionCache;
	
	public void pushGenerationActionCache() {
		// The first push has no current cache to save, so only later pushes grow the stack.
		if (generationActionCache != null) {
			generationActionCacheStack.push(generationActionCache);
		}
		generationActionCache = new GenerationActionCache();
	}
	
	public void popGenerationActionCache() {
		// With an empty stack the current cache is kept; for example, one push from no cache
		// followed by a pop leaves the pushed cache current.
		if (generationActionCacheStack.empty())
			return;
		generationActionCache = generationActionCacheStack.pop();
	}
	
	public GenerationActionCache getGenerationActionCache() {
		if (generationActionCache == null) {
			generationActionCache = new GenerationActionCache();
		}
		return generationActionCache;
	}
	
	public void setGenerationActionCache(GenerationActionCache generationActionCache) {
		this.generationActionCache = generationActionCache;
	}
	
	public void addGenerationAction(IGenerationAction action) {
		getGenerationActionCache().addGenerationAction(action);
	}
	
	public void executeActions(IGenerationContext context) {
		getGenerationActionCache().executeActions(context);
	}
}
