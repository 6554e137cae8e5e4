package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Any element of the zenlevik model: an EMF object that belongs to a root core.
 */
public interface IZenlevikElement extends EObject {

	/**
	 * Returns the top-level core that holds this element (the element itself for a top-level core).
	 * @return The root core, or null if the element is not held by a core
	 */
	Core getRootCore();
}
