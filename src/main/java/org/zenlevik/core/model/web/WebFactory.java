/*
 * Creates web model objects through the shared eINSTANCE; each method asks ZenlevikModelFactory
 * for an instance of the requested interface and casts it to that interface.
 */
package org.zenlevik.core.model.web;

import org.zenlevik.core.model.ZenlevikModelFactory;

/**
 * Creates web model objects.
 */
public class WebFactory {

	public static final WebFactory eINSTANCE = new WebFactory();

	public InitBinder createInitBinder() {
		return (InitBinder) ZenlevikModelFactory.createInstance(InitBinder.class);
	}

	public RequestMappingInput createRequestMappingInput() {
		return (RequestMappingInput) ZenlevikModelFactory.createInstance(RequestMappingInput.class);
	}
}
