package org.zenlevik.ui.wizard;

import org.eclipse.jface.wizard.WizardPage;

/**
 * The base of the tool's wizard pages.
 */
public abstract class BaseWizardPage extends WizardPage {

	protected BaseWizardPage(String pageName) {
		super(pageName);
	}
}
