package org.zenlevik.core.generate.ui.wizard;

import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.zenlevik.core.generate.context.IGenerationContext;

/**
 * A wizard page that should be used for collecting generator variable input.
 */
public abstract class GenerationWizardPage extends WizardPage implements IGenerationWizardPage {

    /** The generation context containing information about this wizard session. */
    private IGenerationContext context;

    /**
     * Creates a generation wizard page with the given name.
     * 
     * @param pageName
     *            the name of the page
     */
    public GenerationWizardPage(String pageName) {
        super(pageName);
    }

    public IWizardPage getWizardPage() {
        // The page serves as its own wizard page, so GenerationWizard maps it to itself without an
        // adapter.
        return this;
    }

    public void initialize(IGenerationContext context) {
        this.context = context;
    }

    /**
     * Return the generation context for this wizard page.
     * 
     * @return the generation context for this wizard page
     */
    public IGenerationContext getContext() {
        return context;
    }

    public boolean isVisible() {
        // Visible by default; a subclass can return false to have GenerationWizard skip it during
        // navigation.
        return true;
    }

    /**
     * Empty hooks for subclasses that react to page changes.
     */
    @Override
    public void handlePageChanging(PageChangingEvent event) {
    }

    @Override
    public void pageChanged(PageChangedEvent event) {
    }

}
