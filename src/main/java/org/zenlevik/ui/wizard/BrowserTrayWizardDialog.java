package org.zenlevik.ui.wizard;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * A wizard dialog whose help opens in the dialog's tray, beside the pages.
 */
public class BrowserTrayWizardDialog extends WizardDialog {

	public BrowserTrayWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
		setHelpAvailable(true);
	}
}
