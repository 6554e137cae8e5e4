package org.zenlevik.core.generate.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.ui.forms.IActivityLinkProvider;

/**
 * The host's part for activity links, as the product's model form does it: a form on a project's model with the
 * links of the providers contributed for an application, which a user then clicks.
 */
public class ActivityForm {

	public static final String POINT = "org.zenlevik.core.generate.tests.ui.activityLinks";

	/** Builds the form of the project's model on the workbench window and clicks the links for that application. */
	public static int clickLinks(String applicationName, IProject project) throws Exception {
		return EquinoxHost.ui(() -> {
			int clicked = 0;
			Project model = PersistenceManager.getProvider().loadProject(project);
			Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			FormToolkit toolkit = new FormToolkit(shell.getDisplay());
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(POINT))
				if (applicationName.equals(element.getAttribute("generationApplication"))) {
					IActivityLinkProvider provider = (IActivityLinkProvider) element.createExecutableExtension("class");
					provider.setConfigurationElement(element);
					for (Hyperlink link : provider.getLinks(toolkit, toolkit.createForm(shell).getBody(), () -> model)) {
						System.out.println("Clicking the link \"" + link.getText() + "\" on the form of " + model.getName());
						Event enter = new Event();
						enter.character = '\r';
						link.notifyListeners(SWT.KeyDown, enter);
						clicked++;
					}
				}
			toolkit.dispose();
			shell.dispose();
			return clicked;
		});
	}
}
