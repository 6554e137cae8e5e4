/*
 * Shows the wizard described by the first generationWizard child of this descriptor and reports
 * whether generation should go ahead. show builds that wizard around the root context, opens it in
 * a blocking dialog, and then reads the wizard's shouldGenerate flag, which only its performFinish
 * sets.
 */
package org.zenlevik.core.generate.ui;

import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.model.importer.service.ServiceImportException;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;

public class GenerationUserInterface implements IGenerationUserInterface, IDescriptorAware {
	private IGenerationDescriptor descriptor;

	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * @see IDescriptorAware#setDescriptor(IGenerationDescriptor)
	 */
	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public boolean show(IGenerationContext rootContext) {
		try {
			// The cast requires a GenerationContext; a ClassCastException here, like any other
			// failure in this block, is wrapped in a RuntimeException.
			GenerationWizard wizard = getGenerationWizard((GenerationContext) rootContext);
			// Reached when the descriptor has no generationWizard child; nothing is shown and
			// generation is declined.
			if (wizard == null) {
				return false;
			}
			
			return showGenerationWizard(wizard);
		} catch (Exception x) {
			throw new RuntimeException("Error showing generation user interface: ", x);
		}
	}

	protected GenerationWizard getGenerationWizard(GenerationContext generationContext) {
		List<IGenerationDescriptor> descriptors = getDescriptor().getChildren();
		GenerationWizard wizard = null;
		
		for (IGenerationDescriptor descriptor : descriptors) {
			if (!descriptor.getType().equals("generationWizard")) {
				continue;
			}

			// We take the first one
			wizard = GenerationWizardFactory.getGenerationWizard(descriptor);
			if (wizard == null) {
				// Use the generic wizard
				wizard = new GenerationWizard();
				wizard.setDescriptor(descriptor);
			}
			// The context must be in place before the dialog opens, because the wizard passes it
			// to its page in addPages.
			wizard.setGenerationContext(generationContext);
			break;
		}
		
		return wizard;
	}

	protected boolean showGenerationWizard(GenerationWizard wizard) throws ServiceImportException, PersistenceException {
		WizardDialog dialog = new WizardDialog(
				ZenlevikCoreUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
				wizard);  
		dialog.open();
		
		// Read after the dialog has closed; Cancel never calls performFinish, so the flag stays
		// false.
		return wizard.shouldGenerate();
	}
	
}
