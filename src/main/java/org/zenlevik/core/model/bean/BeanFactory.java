/*
 * Creates new, unsaved bean model objects by passing their interface to ZenlevikModelFactory,
 * which looks up the matching EClass.
 */
package org.zenlevik.core.model.bean;

import org.zenlevik.core.model.ZenlevikModelFactory;

/**
 * Creates bean model objects.
 */
public class BeanFactory {

	public static final BeanFactory eINSTANCE = new BeanFactory();

	public TextualMethodImplementation createTextualMethodImplementation() {
		return (TextualMethodImplementation) ZenlevikModelFactory.createInstance(TextualMethodImplementation.class);
	}
}
