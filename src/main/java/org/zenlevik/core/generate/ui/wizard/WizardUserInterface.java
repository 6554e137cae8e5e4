package org.zenlevik.core.generate.ui.wizard;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContextAware;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationDescriptor;
import org.zenlevik.core.generate.ui.IGenerationUserInterface;
import org.zenlevik.core.generate.util.DescriptorUtils;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.ui.wizard.BrowserTrayWizardDialog;

/**
 * Shows the first "wizard" child of its descriptor in a dialog and reports whether the user
 * finished it.
 */
public class WizardUserInterface implements IGenerationUserInterface, IDescriptorAware {

    /** A descriptor that describes this user interface. */
    private IGenerationDescriptor descriptor;

    /** The generation descriptor that describes this generation wizard host. */
    public IGenerationDescriptor getDescriptor() {
        return descriptor;
    }

    /** The generation descriptor that describes this generation wizard host. */
    public void setDescriptor(IGenerationDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean show(final IGenerationContext context) {
        // Stays false when there is no wizard descriptor or the dialog is cancelled.
        boolean wizardCompleted = false;
        try {
            WizardDialog dialog = getWizardDialog(context);
            if (dialog != null) {
                // Only an OK return, meaning the user finished, counts as completion.
                wizardCompleted = (dialog.open() == Window.OK);
            }
        } catch (Exception x) {
            // Any failure while building or showing the dialog is rethrown unchecked.
            throw new RuntimeException("Error showing generation user interface: ", x);
        }

        return wizardCompleted;
    }

    protected WizardDialog getWizardDialog(IGenerationContext context) {
        WizardDialog dialog = null;

        /*
         * Get all the "wizard" descriptors of the parent descriptor. Just use the first wizard
         * descriptor as will likely be the only wizard descriptor.
         */
        List<IGenerationDescriptor> descriptors = getDescriptor().getChildren();
        IWizard wizard = null;
        for (IGenerationDescriptor descriptor : descriptors) {
            // Only the first "wizard" child is used. The loop stops there even if its class yields
            // no instance, which leaves the dialog null.
            if (descriptor.getType().equals("wizard")) {
                wizard = (IWizard) descriptor.createInstance("class");
                // The descriptor and context are set before the dialog is built, because
                // GenerationWizard reads both when it adds its pages.
                if (wizard != null) {
                    /*
                     * Configure descriptor-aware wizards with their descriptor.
                     */
                    if (wizard instanceof IDescriptorAware) {
                        ((IDescriptorAware) wizard).setDescriptor(descriptor);
                    }

                    /*
                     * Configure context-aware wizards with their context.
                     */

                    if (wizard instanceof IGenerationContextAware) {
                        ((IGenerationContextAware) wizard).setContext(context);
                    }

                    /*
                     * Configure the wizard with any specified image.
                     */
                    ImageDescriptor imageDescriptor = getImageDescriptor(descriptor);
                    if (imageDescriptor != null) {
                        if (wizard instanceof Wizard) {
                            ((Wizard) wizard).setDefaultPageImageDescriptor(imageDescriptor);
                        }
                    }

                    /*
                     * Create a wizard dialog for the wizard we are about to display.
                     */
                    String dialogType = descriptor.getAttribute("dialogType");
                    // "browserTray", in any letter case, picks the browser tray dialog; any other
                    // value, or none, gives a plain WizardDialog.
                    if (StringUtils.equalsIgnoreCase(dialogType, "browserTray")) {
                        dialog = new BrowserTrayWizardDialog(ZenlevikCoreUIPlugin.getDefault().getWorkbench()
                                .getActiveWorkbenchWindow().getShell(), wizard);
                    } else {
                        dialog = new WizardDialog(ZenlevikCoreUIPlugin.getDefault().getWorkbench()
                                .getActiveWorkbenchWindow().getShell(), wizard);
                    }

                    /*
                     * See if we have a specific dialog size
                     */
                    Integer dialogWidth = getDialogWidth(descriptor);
                    Integer dialogHeight = getDialogHeight(descriptor);
                    // The minimum page size is set only when both width and height are given.
                    if ((dialogWidth != null) && (dialogHeight != null)) {
                        dialog.setMinimumPageSize(dialogWidth, dialogHeight);
                    }
                }
                break;
            }
        }

        return dialog;
    }

    /**
     * Return the image descriptor for the wizard defined by the given descriptor.
     * 
     * @param descriptor
     *            the descriptor that describes this wizard
     * @return the image descriptor that represents this wizard
     */
    protected ImageDescriptor getImageDescriptor(IGenerationDescriptor descriptor) {
        String imageLocation = descriptor.getAttribute("image");
        ImageDescriptor imageDescriptor = null;
        if (!StringUtils.isBlank(imageLocation)) {
            // The descriptor is cast to PluginGenerationDescriptor so the image path is resolved
            // within its plug-in.
            imageDescriptor = GenerationPlugin.imageDescriptorFromPlugin(((PluginGenerationDescriptor) descriptor)
                    .getPluginId(), imageLocation);
        }

        return imageDescriptor;
    }

    protected String getImageLocation(IGenerationDescriptor descriptor) {
        return descriptor.getAttribute("image");
    }

    protected Integer getDialogWidth(IGenerationDescriptor descriptor) {
        // Null when the attribute is absent.
        return DescriptorUtils.getIntegerValue(descriptor, "width", null);
    }

    protected Integer getDialogHeight(IGenerationDescriptor descriptor) {
        return DescriptorUtils.getIntegerValue(descriptor, "height", null);
    }

}
