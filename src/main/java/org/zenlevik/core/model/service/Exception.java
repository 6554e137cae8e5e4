package org.zenlevik.core.model.service;

import org.zenlevik.core.model.Core;

/**
 * An application exception type that operations may throw.
 */
public interface Exception extends Core {

	/**
	 * @return The qualified name of the super class, or null
	 */
	String getType();

	void setType(String type);
}
