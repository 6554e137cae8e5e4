/*
 * Implements an action whose only property is its name, kept under the key "name" through the
 * inherited get and set helpers.
 */
package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.action.Action;

/**
 * An action.
 */
public class ActionImpl extends ZenlevikElementImpl implements Action {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}
}
