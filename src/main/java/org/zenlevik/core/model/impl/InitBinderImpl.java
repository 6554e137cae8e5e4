/*
 * Implements a web controller's init binder: a name and the service operation it refers to, each
 * kept under its own string key through the inherited get and set helpers.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.InitBinder;

/**
 * An init binder of a web controller.
 */
public class InitBinderImpl extends ZenlevikElementImpl implements InitBinder {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public ZenlevikServiceOperation getOperation() {
		return (ZenlevikServiceOperation) get("operation"); //$NON-NLS-1$
	}

	public void setOperation(ZenlevikServiceOperation operation) {
		set("operation", operation); //$NON-NLS-1$
	}
}
