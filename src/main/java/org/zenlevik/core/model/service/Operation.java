package org.zenlevik.core.model.service;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.bean.Method;

/**
 * An operation of a service or web controller.
 */
public interface Operation extends Core, Method {

	String getName();
}
