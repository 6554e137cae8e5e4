package org.zenlevik.core.model.bean;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * A JavaBean definition that variables can be typed with.
 */
public interface Bean extends IZenlevikElement {

	String getName();

	void setName(String name);
}
