package org.zenlevik.core.model.impl;

/**
 * An exception type, stored in &lt;folder&gt;/&lt;name&gt;.exception.
 */
public class ExceptionImpl extends CoreImpl implements org.zenlevik.core.model.service.Exception {

	public String getType() {
		return (String) get("type"); //$NON-NLS-1$
	}

	public void setType(String type) {
		set("type", type); //$NON-NLS-1$
	}
}
