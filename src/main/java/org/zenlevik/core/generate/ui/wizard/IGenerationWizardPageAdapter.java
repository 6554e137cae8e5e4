package org.zenlevik.core.generate.ui.wizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * A wizard page adapter that wraps wizard pages for use in the Zenlevik generation framework.
 */
public interface IGenerationWizardPageAdapter extends IGenerationWizardPage {

    /**
     * Set the wizard page to be adapted by this adapter.
     * 
     * @param wizardPage
     *            the wizard page to be adapted by this adapter
     */
    public void setWizardPage(IWizardPage wizardPage);

}
