package org.zenlevik.core.generate.ui.wizard;

import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * Adapts a wizard page to support being used within the Zenlevik generation framework.
 */
public class GenerationWizardPageAdapter implements IGenerationWizardPageAdapter {

    /** The generation context this wizard page adpater refers to. */
    private IGenerationContext context;

    /** The wizard page being adapted. */
    private IWizardPage wizardPage;

    public IWizardPage getWizardPage() {
        // Null until setWizardPage is called; GenerationWizard calls it right after creating the
        // adapter.
        return wizardPage;
    }

    public void setWizardPage(IWizardPage wizardPage) {
        this.wizardPage = wizardPage;
    }

    /**
     * Return the generation context for this wizard page adapter.
     * 
     * @return the generation context for this wizard page adapter
     */
    protected IGenerationContext getContext() {
        return context;
    }

    public void initialize(IGenerationContext context) {
        this.context = context;
    }

    public boolean isVisible() {
        // Always visible here; an adapter class named in the "adapter" attribute can override this
        // to hide the wrapped page.
        return true;
    }

    /**
     * Empty hooks for adapter subclasses.
     */
    @Override
    public void handlePageChanging(PageChangingEvent event) {
    }

    @Override
    public void pageChanged(PageChangedEvent event) {
    }

}
