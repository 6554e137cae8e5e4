/*
 * Finds or creates the WebController named by this generator in its parent Folder and makes it the
 * core for child generators. A new controller is given its name and description and is persisted
 * at once with create on the folder, rather than being registered as a core change. A parent that
 * is not a Folder, an empty name or a failed save stops generation with a RuntimeException.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IWebControllerGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.web.WebController;

public class WebControllerGenerator extends CoreGenerator implements IWebControllerGenerator
{
	protected WebController controller;

	public WebControllerGenerator()
	{
		this.setDefaultCategory("web");
	}

	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		this.setCore(this.createWebController(context));
	}
	
	public WebController createWebController(IGenerationContext context)
	{
		String controllerName = this.getName(context);
		context.getProgressMonitor().subTask("Creating web controller model [" + controllerName + "]");
		if (controllerName == null || controllerName.length() == 0)
		{
			throw new RuntimeException("Web Controller must have a name.");
		}
		
		Container container = this.getParentContainer();
		// Only a Folder parent can hold the controller; null or any other container is rejected
		// below.
		if (container != null && container instanceof Folder)
		{
			// An existing controller of this name in the folder is reused as is.
			this.controller = GeneratorUtils.getWebController(this.getContext(), container,
				controllerName);
			if (this.controller == null)
			{
				this.controller = (WebController)ZenlevikModelFactory.createInstance(WebController.class);
				this.controller.setName(controllerName);
				this.controller.setDescription(getDescription());
				
				try
				{
					//Save the Model object with the parent container
					this.controller.create(container);
				} catch (PersistenceException e)
				{
					throw new RuntimeException("Unable to save controller: " + this.controller.getName());
				}
			}
		}
		else
		{
			throw new RuntimeException("Unable to find model package parent for controller: " +
				controllerName);
		}
		return this.controller;
	}
	
	public WebController getWebController()
	{
		return controller;
	}
}
