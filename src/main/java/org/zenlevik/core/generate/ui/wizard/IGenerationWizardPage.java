package org.zenlevik.core.generate.ui.wizard;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * Specifies a hosted page, which is a page that is part of this generation framework, wizard, and
 * page flow.
 * 
 */
public interface IGenerationWizardPage extends IPageChangingListener, IPageChangedListener {

    /**
     * Initialize this generation wizard page with the given context.
     * 
     * @param context
     *            the generation context for this page's wizard
     */
    public void initialize(IGenerationContext context);

    /**
     * Return the wizard page for this adapter.
     * 
     * @return the wizard page for this adapter
     */
    public IWizardPage getWizardPage();

    /**
     * Return whether this generation wizard page is visible.
     * 
     * @return whether this generation wizard page is visible
     */
    public boolean isVisible();

}
