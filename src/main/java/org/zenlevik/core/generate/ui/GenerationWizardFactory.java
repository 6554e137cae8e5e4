/*
 * Builds the wizard, page, grid and table objects for generation descriptors. Each getter first
 * asks loadCustomImplementation for an instance of the class named by a descriptor attribute. When
 * that attribute is absent or empty, it falls back to a built-in type, and then it hands the
 * descriptor or some of its attributes to the result.
 */
package org.zenlevik.core.generate.ui;

import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.ui.grid.DynamicGridProvider;
import org.zenlevik.core.generate.ui.grid.IDynamicGridProvider;
import org.zenlevik.core.generate.ui.table.CoreTableProvider;
import org.zenlevik.core.generate.ui.table.DefaultTableProvider;
import org.zenlevik.core.generate.ui.table.IDynamicTableProvider;
import org.zenlevik.core.generate.ui.table.TableProvider;

public class GenerationWizardFactory {

	public static GenerationWizard getGenerationWizard(IGenerationDescriptor descriptor) {
		// A named class that is not a GenerationWizard fails here with ClassCastException; custom
		// and default wizards alike receive the descriptor.
		GenerationWizard generationWizard = (GenerationWizard) loadCustomImplementation(descriptor, "class");
		if (generationWizard == null) {
			generationWizard = new GenerationWizard();
		}
		generationWizard.setDescriptor(descriptor);
		return generationWizard;
	}

	public static GenerationWizardPage getGenerationWizardPage(IGenerationDescriptor descriptor) {
		GenerationWizardPage generationWizardPage = (GenerationWizardPage) loadCustomImplementation(descriptor, "class");
		if (generationWizardPage == null) {
			generationWizardPage = new GenerationWizardPage();
		}
		generationWizardPage.setDescriptor(descriptor);
		return generationWizardPage;
	}

	public static IDynamicGridProvider getGridProvider(IGenerationDescriptor descriptor) {
		IDynamicGridProvider gridProvider = null;
		
		gridProvider = (IDynamicGridProvider) loadCustomImplementation(descriptor, "gridProvider");
		if (gridProvider == null) {
			gridProvider = new DynamicGridProvider();
		}
		// Only DynamicGridProvider instances, including custom subclasses, receive the descriptor;
		// other custom grid providers are returned as they were created.
		if (gridProvider instanceof DynamicGridProvider) {
			((DynamicGridProvider) gridProvider).setDescriptor(descriptor);
		}
		
		return gridProvider;
	}

	public static IDynamicTableProvider getTableProvider(IGenerationDescriptor descriptor) {
		IDynamicTableProvider tableProvider = null;
		
		tableProvider = (IDynamicTableProvider) loadCustomImplementation(descriptor, "tableProvider");
		if (tableProvider == null) {
			tableProvider =  getTableProvider(descriptor.getAttribute("type"));
		}
		// TableProvider is tested first, so a matching provider gets only the descriptor; input
		// and caption are copied only into a DefaultTableProvider that is not also a
		// TableProvider.
		if (tableProvider instanceof TableProvider) {
			((TableProvider) tableProvider).setDescriptor(descriptor);
		}
		else if (tableProvider instanceof DefaultTableProvider) {
			((DefaultTableProvider) tableProvider).setInput(descriptor.getAttribute("input"));
			((DefaultTableProvider) tableProvider).setCaption(descriptor.getAttribute("caption"));
		}
		
		return tableProvider;
	}

	public static IDynamicTableProvider getTableProvider(String type) {
		IDynamicTableProvider tableProvider;
		// Only "core" in any letter case, such as "CORE", selects CoreTableProvider; null or any
		// other value gives DefaultTableProvider.
		if (type == null || !type.equalsIgnoreCase("core")) {
			tableProvider = new DefaultTableProvider();
		}
		else {
			tableProvider = new CoreTableProvider();
		}
		
		return tableProvider;
	}
	
	public static Object loadCustomImplementation(IGenerationDescriptor descriptor, String attributeName) {
		String className = descriptor.getAttribute(attributeName);
		Object customImplementation = null;
		// A missing or empty attribute yields null, so the caller falls back to its default; any
		// failure creating the named class is rethrown with the descriptor type in the message.
		if (className != null && className.length() > 0) {
			try {
				customImplementation = descriptor.createInstance(attributeName);
			} catch (Exception x) {
				throw new RuntimeException(
						"Error loading custom implementation for element: " + descriptor.getType(), x);
			}
		}
		return customImplementation;
	}
}
