/*
 * Single-page JFace wizard that collects generation inputs into the shared GenerationContext.
 * addPages chooses the page, performFinish copies the page's inputs into the context and records
 * whether generation should run, and the caller reads that result through shouldGenerate after the
 * dialog closes.
 */
package org.zenlevik.core.generate.ui;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.context.IGenerationVariableProvider;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.util.DescriptorUtils;

public class GenerationWizard extends Wizard implements IDescriptorAware {
	
	private GenerationWizardPage generationWizardPage;
	private IGenerationVariableProvider userInputProvider;
	private IGenerationDescriptor descriptor;
	private GenerationContext context;
	private boolean shouldGenerateFlag = false;

	public String getWizardTitle() {
		// The title falls back from this descriptor's title to the parent descriptor's label, then
		// to a fixed text; an empty string counts as missing at each step.
		String title = descriptor.getAttribute("title");
		if (title == null || title.length() == 0) {
			title = descriptor.getParent().getAttribute("label");
			if (title == null || title.length( )== 0) {
				title = "Generate Model Objects";
			}
		}
		
		return title; 
	}

	public void setGenerationContext(GenerationContext context) {
		this.context = context;
	}

	@Override
	public void addPages() {
		setWindowTitle(getWizardTitle());

		super.addPages();
		
		List<IGenerationDescriptor> descriptors = DescriptorUtils.getChildren(getDescriptor(), "generationWizardPage");
		
		// Only the first generationWizardPage child is used; without one, the generic page gets
		// this wizard's own descriptor, so its tables and grids come from this descriptor's
		// children.
		if (descriptors != null && descriptors.size() > 0) {
			generationWizardPage = GenerationWizardFactory.getGenerationWizardPage(descriptors.get(0));
		}
		else {
			generationWizardPage = new GenerationWizardPage();
			generationWizardPage.setDescriptor(getDescriptor());
		}
		generationWizardPage.setGenerationContext(context);
		addPage(generationWizardPage);
	}
	
	@Override
	public boolean performFinish() {
		// The flag is true whenever the page had at least one table or grid to extract from;
		// refresh runs after the extraction, and returning true lets the dialog close.
		shouldGenerateFlag = generationWizardPage.applyInputs();
		context.refresh();
		return true;
	}	
	
	public boolean canFinish() {
		boolean canFinish = true;
		// The generic page's isPageComplete always returns true, so with that page Finish is
		// always enabled.
		if (!generationWizardPage.isPageComplete()) {
			canFinish = false;
		}
		
        return canFinish;
    }

	public List<IGenerationVariableProvider> getUserInputs() {
		if (userInputProvider != null) {
			return Collections.singletonList(userInputProvider);
		}
		
		return null;
	}

	public boolean shouldGenerate() {
		return shouldGenerateFlag;
	}

	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}
}
