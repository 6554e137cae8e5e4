/*
 * Implements the URL mapping of a web controller: the URL string, the service operation it refers
 * to, and the request bindings of that operation's inputs, each kept under its own string key
 * through the inherited get, set and list helpers.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.RequestMappingInput;

/**
 * A URL mapping of a web controller.
 */
public class ActionMappingImpl extends ZenlevikElementImpl implements ActionMapping {

	public String getUrl() {
		return (String) get("url"); //$NON-NLS-1$
	}

	public void setUrl(String url) {
		set("url", url); //$NON-NLS-1$
	}

	public ZenlevikServiceOperation getOperation() {
		return (ZenlevikServiceOperation) get("operation"); //$NON-NLS-1$
	}

	public void setOperation(ZenlevikServiceOperation operation) {
		set("operation", operation); //$NON-NLS-1$
	}

	/**
	 * The input bindings have no setter here, so entries are changed by editing the returned list.
	 */
	public EList<RequestMappingInput> getInputMappings() {
		return list("inputMappings"); //$NON-NLS-1$
	}
}
