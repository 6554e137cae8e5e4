package org.zenlevik.core.model.persistence;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Creates the XMI resources of model files; objects carry UUIDs so references between files stay
 * valid when lists are reordered, and changes are tracked (Resource.isModified).
 */
public class ZenlevikResourceFactory extends XMIResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		XMIResourceImpl resource = new XMIResourceImpl(uri) {
			@Override
			protected boolean useUUIDs() {
				return true;
			}
		};
		resource.setEncoding("UTF-8"); //$NON-NLS-1$
		resource.setTrackingModification(true);
		return resource;
	}
}
