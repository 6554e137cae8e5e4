package org.zenlevik.core.model.action.step;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * A step of an action.
 */
public interface Step extends IZenlevikElement {

	String getName();
}
