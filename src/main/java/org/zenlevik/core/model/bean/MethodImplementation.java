package org.zenlevik.core.model.bean;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * The implementation of a method.
 */
public interface MethodImplementation extends IZenlevikElement {
}
