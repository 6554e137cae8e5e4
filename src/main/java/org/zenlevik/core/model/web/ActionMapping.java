package org.zenlevik.core.model.web;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

/**
 * A URL of a web controller mapped to an operation.
 */
public interface ActionMapping extends IZenlevikElement {

	String getUrl();

	void setUrl(String url);

	ZenlevikServiceOperation getOperation();

	void setOperation(ZenlevikServiceOperation operation);

	EList<RequestMappingInput> getInputMappings();
}
