package org.zenlevik.core.generate.workspace;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.host.ApplicationAction;
import org.zenlevik.core.generate.repository.ecore.EcoreGenerationRepository;

/**
 * A calling plug-in's action whose application names an Ecore/XMI file of the plug-in as its resource, loaded by EcoreGenerationRepository and run inline.
 */
public class EcoreApplicationAction extends ApplicationAction {

	private Bundle bundle;

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		super.setInitializationData(config, propertyName, data);
		setJob(false); // a job would ask the Ecore descriptor for a "jobClass" instance, which it does not create
		bundle = Platform.getBundle(config.getContributor().getName());
	}

	@Override
	protected IGenerationResource getResource() {
		try {
			return new EcoreGenerationRepository().getGenerationResource(FileLocator.toFileURL(bundle.getEntry(getResourceId())).getPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
