package org.zenlevik.core.model.web;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

/**
 * An operation of a web controller run to initialize data binding.
 */
public interface InitBinder extends IZenlevikElement {

	String getName();

	void setName(String name);

	ZenlevikServiceOperation getOperation();

	void setOperation(ZenlevikServiceOperation operation);
}
