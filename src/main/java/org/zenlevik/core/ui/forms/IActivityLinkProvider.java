package org.zenlevik.core.ui.forms;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.zenlevik.eclipse.emf.ModelProvider;

/**
 * Contributes activity links to a model form: the form gives it its configuration element, then asks it for
 * links made with the form's toolkit in the given parent, for the form's model.
 */
public interface IActivityLinkProvider {

	void setConfigurationElement(IConfigurationElement configurationElement);

	List<Hyperlink> getLinks(FormToolkit toolkit, Composite parent, ModelProvider modelProvider);
}
