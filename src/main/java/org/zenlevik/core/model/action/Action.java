package org.zenlevik.core.model.action;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * An action of an operation or conversation.
 */
public interface Action extends IZenlevikElement {

	String getName();

	void setName(String name);
}
