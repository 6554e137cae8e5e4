/*
 * Finds or creates the ZenlevikService named by this generator inside its parent Folder and makes
 * it the core for child generators. A new service gets its name and description and is registered
 * as a core change with the folder; an existing one is reused unchanged. An empty name or a parent
 * that is not a Folder stops generation with a RuntimeException.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IServiceGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;

public class ServiceGenerator extends CoreGenerator implements IServiceGenerator
{
	protected ZenlevikService service;

	public ServiceGenerator()
	{
		this.setDefaultCategory("service");
	}

	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		this.setCore(this.createService(context));
	}
	
	public ZenlevikService createService(IGenerationContext context)
	{
		String serviceName = this.getName(context);
		context.getProgressMonitor().subTask("Creating service model [" + serviceName + "]");
		if (serviceName == null || serviceName.length() == 0)
		{
			throw new RuntimeException("Service must have a name.");
		}
		
		Container container = this.getParentContainer();
		// A container that is null or anything other than a Folder leads to the exception below.
		if (container != null && container instanceof Folder)
		{
			// Lookup by name within the folder lets repeated runs reuse the same service.
			this.service = (ZenlevikService)GeneratorUtils.getService(this.getContext(), container, serviceName);
			if (this.service == null)
			{
				this.service = (ZenlevikService)ZenlevikModelFactory.createInstance(ZenlevikService.class);
				this.service.setName(serviceName);
				this.service.setDescription(getDescription());
				
				//Register the new model object with the parent container
				this.registerCoreChange(this.service, container);
			}
		}
		else
		{
			throw new RuntimeException("Unable to find model package parent for service: " + serviceName);
		}
		return this.service;
	}
	
	public ZenlevikService getService()
	{
		return service;
	}
}
