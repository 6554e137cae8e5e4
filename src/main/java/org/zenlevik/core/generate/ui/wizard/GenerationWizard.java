package org.zenlevik.core.generate.ui.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContextAware;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.util.DescriptorUtils;
import org.zenlevik.ui.util.HelpUtils;

/**
 * Builds its pages from "wizardPage" child descriptors. Each page is keyed to an
 * IGenerationWizardPage, either the page itself or an adapter, which decides visibility and
 * receives page-change events. The navigation and listener methods rely on every shown page having
 * an entry in that map.
 */
public class GenerationWizard extends Wizard implements IDescriptorAware, IGenerationContextAware, IPageChangingListener,
        IPageChangedListener {

    /**
     * A map of wizard pages and their associated generation wizard pages.
     */
    private Map<IWizardPage, IGenerationWizardPage> generationWizardPages = new HashMap<IWizardPage, IGenerationWizardPage>();

    /** A descriptor attribute that defines the title of the wizard. */
    public static final String WIZARD_ATTRIBUTE_TITLE = "title";

    /** The descriptor element that defines a wizard page. */
    public static final String WIZARD_PAGE_ELEMENT = "wizardPage";

    /** A descriptor attribute that defines the class of the wizard page. */
    public static final String WIZARD_PAGE_ATTRIBUTE_CLASS = "class";

    /** A descriptor attribute that defines the globally-unique id of the wizard page. */
    public static final String WIZARD_PAGE_ATTRIBUTE_ID = "id";

    /**
     * A descriptor attribute that defines the generation wizard page adapter to use for this
     * wizard.
     */
    public static final String WIZARD_PAGE_ATTRIBUTE_ADAPTER = "adapter";

    /**
     * A descriptor attribute that defines whether this wizard is lazily-created. This is a
     * boolean flag that defaults to <code>true</code>.
     * <p>
     * When lazy, this wizard will not create the page controls ahead of time.
     * </p>
     */
    public static final String WIZARD_PAGE_ATTRIBUTE_LAZY = "lazy";

    /**
     * A descriptor attribute that defines the help ID of the generation wizard page to use for
     * this wizard.
     */
    public static final String WIZARD_PAGE_ATTRIBUTE_HELP_ID = "helpId";

    /** A flag of whether this wizard should generate. */
    private boolean shouldGenerateFlag = false;

    /** The descriptor that describes this generation wizard. */
    private IGenerationDescriptor descriptor;

    /** The generation context for this wizard. */
    private IGenerationContext context;

    @Override
    public void createPageControls(Composite pageContainer) {
        // In lazy mode, the default, page controls are not built up front.
        if (!isLazy()) {
            super.createPageControls(pageContainer);
        }
    }

    /**
     * Return whether this wizard is "lazy", i.e. does not create page controls ahead of time.
     * 
     * @return whether this wizard is "lazy", i.e. does not create page controls ahead of time.
     */
    protected boolean isLazy() {
        // A missing "lazy" attribute counts as true.
        return DescriptorUtils.getBooleanValue(descriptor, WIZARD_PAGE_ATTRIBUTE_LAZY, true);
    }

    protected String getWizardTitle() {
        return descriptor.getAttribute(WIZARD_ATTRIBUTE_TITLE);
    }

    @Override
    public void addPages() {
        // The container and shell must already exist here, as they do when a WizardDialog adds
        // this wizard's pages.
        setWindowTitle(getWizardTitle());
        setHelpId();

        /* Add a page changing/page changed listener to listen to page events. */
        ((WizardDialog) getContainer()).addPageChangingListener(this);
        ((WizardDialog) getContainer()).addPageChangedListener(this);

        /*
         * Add any local pages to the wizard dialog state.
         */
        super.addPages();

        /*
         * Add all the wizard pages that we have been given.
         */
        for (IWizardPage wizardPage : getWizardPages()) {
            // Each page was already initialized and mapped in createWizardPage before it is added
            // here.
            addPage(wizardPage);
        }
    }

    /**
     * Set the help id for this wizard.
     */
    protected void setHelpId() {
        String helpId = getHelpId();
        if (!StringUtils.isBlank(helpId)) {
            // The help ID is set only when the descriptor gives a non-blank value.
            HelpUtils.setHelpID(getShell(), helpId);
        }
    }

    /**
     * Return the help ID of this wizard. This is usually returned from a descriptor attribute
     * value.
     * 
     * @return the help ID of this wizard
     */
    protected String getHelpId() {
        return descriptor.getAttribute(WIZARD_PAGE_ATTRIBUTE_HELP_ID);
    }

    /**
     * Get descriptions to wizard pages that should be included in this wizard. This default
     * implementation simply includes all wizard page descriptor children.
     * 
     * @param parentDescriptor
     *            the parent descriptor to get wizard page descriptors from
     */
    protected List<IGenerationDescriptor> getWizardPageDescriptors(IGenerationDescriptor parentDescriptor) {
        return DescriptorUtils.getChildren(parentDescriptor, WIZARD_PAGE_ELEMENT);
    }

    /**
     * Get the wizard pages to include in this generation wizard.
     * 
     * @return the wizard pages to include in this generation wizard
     */
    protected List<IWizardPage> getWizardPages() {
        // Pages are created fresh on each call, so a second call creates and maps a second set.
        List<IGenerationDescriptor> descriptors = getWizardPageDescriptors(getDescriptor());
        List<IWizardPage> wizardPages = new ArrayList<IWizardPage>();
        wizardPages.addAll(createWizardPages(descriptors));
        return wizardPages;
    }

    protected List<IWizardPage> createWizardPages(List<IGenerationDescriptor> descriptors) {
        List<IWizardPage> wizardPages = new ArrayList<IWizardPage>();
        if (descriptors != null) {
            for (IGenerationDescriptor descriptor : descriptors) {
                IWizardPage wizardPage = createWizardPage(descriptor);
                // A descriptor that yields no page adds nothing.
                if (wizardPage != null) {
                    wizardPages.add(wizardPage);
                }
            }
        }

        return wizardPages;
    }

    /**
     * Create the wizard page that is represented by the given descriptor.
     * 
     * @param descriptor
     *            the descriptor from which to create the wizard page
     * @return the created wizard page
     */
    protected IWizardPage createWizardPage(IGenerationDescriptor descriptor) {
        /* Create the wizard page. */
        IWizardPage wizardPage = (IWizardPage) descriptor.createInstance(WIZARD_PAGE_ATTRIBUTE_CLASS);

        /* Configure page descriptor-aware pages with their descriptor. */
        if (wizardPage instanceof IDescriptorAware) {
            ((IDescriptorAware) wizardPage).setDescriptor(descriptor);
        }

        /* If it is not some sort of generation wizard page, then create adapter. */
        wizardPage = addGenerationWizardPage(wizardPage, descriptor);

        return wizardPage;
    }

    protected IWizardPage addGenerationWizardPage(IWizardPage wizardPage, IGenerationDescriptor descriptor) {
        IGenerationWizardPage generationWizardPage;

        // A page that is already an IGenerationWizardPage maps to itself. Any other page gets an
        // adapter: the default one, unless the descriptor names an "adapter" class.
        if (wizardPage instanceof IGenerationWizardPage) {
            /* Already a generation wizard page. */
            generationWizardPage = (IGenerationWizardPage) wizardPage;
        } else {
            IGenerationWizardPageAdapter generationWizardPageAdapter;
            String adapter = descriptor.getAttribute(WIZARD_PAGE_ATTRIBUTE_ADAPTER);
            if (StringUtils.isBlank(adapter)) {
                generationWizardPageAdapter = new GenerationWizardPageAdapter();
            } else {
                generationWizardPageAdapter = (IGenerationWizardPageAdapter) descriptor
                        .createInstance(WIZARD_PAGE_ATTRIBUTE_ADAPTER);
            }

            generationWizardPageAdapter.setWizardPage(wizardPage);
            generationWizardPage = generationWizardPageAdapter;
        }

        // Pages are initialized with the current context, so setContext must be called before
        // addPages.
        generationWizardPage.initialize(getContext());
        // The page returned below is the one the wizard adds, and navigation looks that page up in
        // this map.
        generationWizardPages.put(wizardPage, generationWizardPage);

        return generationWizardPage.getWizardPage();
    }

    @Override
    public IWizardPage getStartingPage() {
        // Skips forward past pages reported as not visible. Returns null when none is visible.
        IWizardPage wizardPage = super.getStartingPage();
        while (wizardPage != null) {
            /* See if this is visible. */
            IGenerationWizardPage generationWizardPage = generationWizardPages.get(wizardPage);
            if (generationWizardPage.isVisible()) {
                break;
            }

            /* Not visible, so skip. */
            wizardPage = wizardPage.getNextPage();
        }

        return wizardPage;
    }

    @Override
    public IWizardPage getPreviousPage(IWizardPage page) {
        // Walks back through each page's own previous page until a visible one is found, or null.
        IWizardPage wizardPage = super.getPreviousPage(page);
        while (wizardPage != null) {
            /* See if this is visible. */
            IGenerationWizardPage generationWizardPage = generationWizardPages.get(wizardPage);
            if (generationWizardPage.isVisible()) {
                break;
            }

            /* Not visible, so skip. */
            wizardPage = wizardPage.getPreviousPage();
        }

        return wizardPage;
    }

    @Override
    public IWizardPage getNextPage(IWizardPage page) {
        // Walks forward through each page's own next page until a visible one is found, or null.
        IWizardPage wizardPage = super.getNextPage(page);
        while (wizardPage != null) {
            /* See if this is visible. */
            IGenerationWizardPage generationWizardPage = generationWizardPages.get(wizardPage);
            if (generationWizardPage.isVisible()) {
                break;
            }

            /* Not visible, so skip. */
            wizardPage = wizardPage.getNextPage();
        }

        return wizardPage;
    }

    @Override
    public boolean performFinish() {
        // Finishing is always allowed, and tells the caller to generate.
        shouldGenerateFlag = true;
        return true;
    }

    public void handlePageChanging(PageChangingEvent event) {
        /* Handle page changing events. */
        IGenerationWizardPage generationWizardPage = generationWizardPages.get(event.getCurrentPage());
        // The page being left and the target page both receive the same event, the current page
        // first.
        generationWizardPage.handlePageChanging(event);
        generationWizardPage = generationWizardPages.get(event.getTargetPage());
        generationWizardPage.handlePageChanging(event);
    }

    public void pageChanged(PageChangedEvent event) {
        /* Inform our generation wizard pages that the page has been changed. */
        IGenerationWizardPage generationWizardPage = generationWizardPages.get(event.getSelectedPage());
        // Only the newly selected page is told of the change.
        generationWizardPage.pageChanged(event);
    }

    /**
     * Return whether this wizard should generate.
     * 
     * @return whether this wizard should generate
     */
    public boolean shouldGenerate() {
        return shouldGenerateFlag;
    }

    public IGenerationDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(IGenerationDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public IGenerationContext getContext() {
        return context;
    }

    public void setContext(IGenerationContext context) {
        this.context = context;
    }

}
