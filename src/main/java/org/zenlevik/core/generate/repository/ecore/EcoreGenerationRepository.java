/*
 * Loads an EMF resource by file path or URI and wraps its first root object in a descriptor tree
 * used for generation. Only getGenerationResource is implemented; the context, user-interface and
 * application lookups throw UnsupportedOperationException. Each load builds a fresh ResourceSet,
 * so nothing is cached between calls, and a failed load is logged and then rethrown as a
 * RuntimeException.
 */
package org.zenlevik.core.generate.repository.ecore;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.application.GenerationResource;
import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.repository.IGenerationRepository;
import org.zenlevik.core.generate.ui.IGenerationUserInterface;

public class EcoreGenerationRepository
	implements IGenerationRepository
{
	@Override
	public IGenerationUserInterface getGenerationUserInterface(
			String userInterfaceName) {
		
		throw new UnsupportedOperationException("The default ecore generation repository does not support this operation.");
	}

	@Override
	public IGenerationContext getGenerationContext(String contextName) {
		
		throw new UnsupportedOperationException("The default ecore generation repository does not support this operation.");
	}

	@Override
	public IGenerationApplication getGenerationApplication(
			String applicationName) {

		throw new UnsupportedOperationException("The default ecore generation repository does not support this operation.");
	}
	
	@Override
	public IGenerationResource getGenerationResource(String resourceName) 
	{
		Resource ecoreResource = loadResource(resourceName);
		GenerationResource generationResource = null;
		
		if (ecoreResource != null)
		{
			generationResource = new GenerationResource();
			// Only the first root object is wrapped and any further roots are ignored; an empty
			// contents list makes get(0) throw IndexOutOfBoundsException.
			EcoreGenerationDescriptor descriptor = new EcoreGenerationDescriptor(ecoreResource.getContents().get(0));
			generationResource.setDescriptor(descriptor);
		}
		
		return generationResource;
	}

	protected Resource loadResource(String ecoreUri) 
	{
		ResourceSet resourceSet = new ResourceSetImpl();
		File file = new File(ecoreUri);
		// An existing local file becomes an absolute file URI; any other string, such as a
		// platform: or http: address, is parsed as a URI as given.
		URI uri = file.isFile() ? URI.createFileURI(file.getAbsolutePath()) : URI.createURI(ecoreUri);
		Resource resource = null;

		try
		{
			resource = resourceSet.getResource(uri, true);
			return resource;
		} 
		catch (Throwable x)
		{
			// Passing false means no second load attempt: this only fetches the partly loaded
			// resource already in the set, if there is one, so its diagnostics can be logged
			// before the rethrow.
			resource = resourceSet.getResource(uri, false);
			if (resource != null && resource.getErrors().size() > 0)
			{ 
				for (Resource.Diagnostic error : resource.getErrors())
				{
					GenerationPlugin.getDefault().logError(error.getMessage());					
				}
			}
			
			throw new RuntimeException("Unable to load resource: " + uri.toString(), x);
		}
	}
}
