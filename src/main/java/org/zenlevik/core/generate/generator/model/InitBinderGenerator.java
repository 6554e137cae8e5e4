/*
 * Adds a named init binder to the web controller of the nearest enclosing web controller generator
 * and links it to a service operation read from the context variables. When that operation is not
 * in the context yet, the link is queued as a deferred action, and deferredGenerate later retries
 * it with deferral turned off, so an operation still missing then fails. The controller and its
 * container are cached on first lookup and reused when registering controller changes.
 */
package org.zenlevik.core.generate.generator.model;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.action.DeferredGenerationAction;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.generator.IDeferredGenerator;
import org.zenlevik.core.generate.intf.IWebControllerGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.InitBinder;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.model.web.WebFactory;

public class InitBinderGenerator extends AbstractGenerator implements IDeferredGenerator
{
	private Container webControllerContainer;
	private WebController webController;
	private InitBinder initBinder;

	public void generate(IGenerationContext context)
	{
		// The init binder can reference an operation that does not exist yet.
		// In that case setting the operation is deferred to a later generation action.
		createInitBinder(context);						
	}

	public void deferredGenerate(IGenerationContext context)
	{
		addInitBinder(context, getInitBinder(), false);
	}	

	protected InitBinder createInitBinder(IGenerationContext context)
	{
		WebController controller = getWebController(context);
		String name = getName(context);
		
		// An existing binder with this name is reused as it is; only a new one gets an operation
		// link and is added to the controller.
		initBinder = GeneratorUtils.getInitBinder(controller, name);

		if (initBinder == null) {
			initBinder = WebFactory.eINSTANCE.createInitBinder();
			initBinder.setName(name);

			// Runs before the binder is attached to the controller; if the operation link is
			// deferred this returns early, but the binder is still added below.
			addInitBinder(context, initBinder, true);
			
			controller.getInitBinders().add(initBinder);

			((CoreGenerationContext) getContext()).registerCoreChange(getWebController(context), webControllerContainer);
		}
		
		return initBinder;
	}
	
	/**
	 * deferrable is true on the first pass and false from deferredGenerate; a blank operation
	 * attribute skips linking and only registers the controller change.
	 */
	protected void addInitBinder(IGenerationContext context, InitBinder initBinder, boolean deferrable) {
		String op = getOperationName(context);

		if (!StringUtils.isBlank(op)) {
			ZenlevikServiceOperation operation = (ZenlevikServiceOperation) context.getVariable(op);

			// if operation is not found and can be deferred, then defer adding it until later
			if (operation == null) {
				if (deferrable) {
					context.getGenerationActionCacheManager().addGenerationAction(new DeferredGenerationAction(this));
					return;
				}
				else {
					throw new RuntimeException("Unable to find operation: " + op);
				}
			}			
			else {
				initBinder.setOperation(operation);
			}
		}

		((CoreGenerationContext) getContext()).registerCoreChange(getWebController(context), webControllerContainer);
	}

	/**
	 * Must run before webControllerContainer is read; in addInitBinder it does, because it is
	 * evaluated as the first argument of registerCoreChange.
	 */
	protected WebController getWebController(IGenerationContext context)
	{
		if (webController == null) {
			IWebControllerGenerator generator = (IWebControllerGenerator)GeneratorUtils.getParent(this,
					IWebControllerGenerator.class);
			if (generator != null)
			{
				webController = generator.getWebController();
				webControllerContainer = generator.getParentContainer();
			}
			else
			{
				throw new RuntimeException("Unable to find web controller for init binder");
			}
		}
		return webController;
	}

	protected InitBinder getInitBinder()
	{
		return initBinder;
	}

	protected String getOperationName(IGenerationContext context)
	{
		return SnippetRegistry.getInstance().getTextAttribute(context, this,
				getDescriptor().getAttribute("operation"));
	}
}
