/*
 * Adds one hyperlink to an activity form that runs a generation application on the current project
 * model when clicked. The link label and the application name both come from the configuration
 * element, so setConfigurationElement must be called before getLinks. getLinks also keeps the
 * model provider in a field, which the click handler reads later through getModel.
 */
package org.zenlevik.core.generate.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.ui.forms.IActivityLinkProvider;
import org.zenlevik.eclipse.emf.ModelProvider;

public class GenerationLinkProvider implements IActivityLinkProvider {

	/**
	 * Supplies the label and generationApplication attributes, and stays null until
	 * setConfigurationElement is called.
	 */
	private IConfigurationElement configurationElement;
	private ModelProvider modelProvider;
	
	@Override
	public void setConfigurationElement(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
	}

	@Override
	public List<Hyperlink> getLinks(final FormToolkit toolkit, Composite parent, final ModelProvider modelProvider) {
		final List<Hyperlink> links = new ArrayList<Hyperlink>();
		ImageHyperlink generationLink = toolkit.createImageHyperlink(parent, SWT.NONE);
		// Kept in a field because startGeneration reads it through getModel only when the link is
		// activated.
		this.modelProvider = modelProvider;
		generationLink.setText(getGenerationLinkLabel());
		generationLink.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				startGeneration();
			}
		});
		links.add(generationLink);
		return links;
	}

	protected void startGeneration() {
		// The application is looked up by name on each click, not once when the link is built.
		IGenerationApplication application = PluginGenerationRepository.getInstance().getGenerationApplication(getGenerationApplicationName());
		// getModel runs outside the try block, so a model that is not a Project propagates as
		// IllegalArgumentException instead of being logged and reported in a dialog.
		application.getContext().setVariable("model", getModel());
		try {
			application.execute(true);
		} catch (Exception x) {
			GenerationPlugin.getDefault().logError("Error generating application", x);
			GenerationPlugin.getDefault().showErrorDialog("Error generating application.  See the error log for more details.");
		}  
	}

	protected String getGenerationLinkLabel() {
		return configurationElement.getAttribute("label");
	}

	protected String getGenerationApplicationName() {
		return configurationElement.getAttribute("generationApplication");
	}

	private Project getModel() {
		if (modelProvider.getModel() instanceof Project) {
			return (Project) modelProvider.getModel();
		}
		else {
			throw new IllegalArgumentException(modelProvider.getModel().toString());
		}
	}
}
