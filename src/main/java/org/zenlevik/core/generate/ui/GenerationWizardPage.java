/*
 * Generic wizard page that lays out one dynamic grid or table per provider and moves values
 * between those controls and the context's input bean. Providers come from the descriptor's grid
 * and table children, and when there are none, one default table is made for each collection-typed
 * property of the bean. createControl fills each control from the bean, and applyInputs later
 * extracts the edited values back into the same bean, so the context must be set before either
 * runs.
 */
package org.zenlevik.core.generate.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.beanutils.DynaProperty;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.generate.context.DynamicInputBean;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.ui.grid.DynamicGrid;
import org.zenlevik.core.generate.ui.grid.IDynamicGridProvider;
import org.zenlevik.core.generate.ui.table.DefaultTableProvider;
import org.zenlevik.core.generate.ui.table.DynamicTable;
import org.zenlevik.core.generate.ui.table.IDynamicTableProvider;
import org.zenlevik.ui.wizard.BaseWizardPage;

class GenerationWizardPage extends BaseWizardPage implements IDescriptorAware {
	/**
	 * Replaced, together with gridProviders, on every loadControlProviders call.
	 */
	private List<IDynamicTableProvider> tableProviders;
	private List<IDynamicGridProvider> gridProviders;
	private IGenerationDescriptor descriptor;
	/**
	 * Null until createControls finds at least one provider; applyInputs treats null as nothing to
	 * extract.
	 */
	private List<DynamicTable> dynamicTables;
	private List<DynamicGrid> dynamicGrids;
	private GenerationContext context;
	
    public GenerationWizardPage() {
		super("page1");
	}
    
    /**
     * Ignores the state set through setPageComplete, so this page always counts as complete.
     */
    public boolean isPageComplete() {
		return true;
	}

	public String getTitle() {
		// Uses the descriptor's title, or a fixed default when there is no descriptor or the
		// attribute is empty.
		String title = null;
		if (getDescriptor() != null) {
			title = getDescriptor().getAttribute("title");
		}
		if (title == null || title.length() == 0) {
			title = "Generate model objects";
		}
		return title;
	}

	public String getMessage() {
		String message = null;
		if (getDescriptor() != null) {
			message = getDescriptor().getAttribute("message");
		}
		if (message == null || message.length() == 0) {
			message = "Generate model objects from the selected source inputs";
		}
		return message;
	}

	public void createControl(Composite parent) {
		setTitle(getTitle());
		setMessage(getMessage());
		
		Composite composite = new Composite(parent, SWT.NONE);
		
		// Every created grid and table is added to this four-column composite.
		int nColumns = 4;
		GridLayout layout = new GridLayout();
		layout.numColumns = nColumns;
		composite.setLayout(layout);
		
		
		createControls(composite, SWT.NONE);
		
		setControl(composite);
        setPageComplete(false);
	}

	private void createControls(Composite parent, int style) {
		// Builds the providers afresh, replacing any lists that getTableProviders or
		// getGridProviders loaded earlier.
		List<Object> controlProviders = loadControlProviders();
		
		// With no grid or table children and no collection properties, the page stays empty and
		// dynamicTables and dynamicGrids remain null.
		if (controlProviders == null || controlProviders.size() == 0) {
			return;
		}
		
		dynamicTables = new ArrayList<DynamicTable>();
		dynamicGrids = new ArrayList<DynamicGrid>();
		
		for (Object controlProvider : controlProviders) {
			// Grids are tested before tables, so a provider that implements both interfaces
			// becomes a grid only.
			if (controlProvider instanceof IDynamicGridProvider) {
				DynamicGrid dynamicGrid = new DynamicGrid((IDynamicGridProvider) controlProvider);
				dynamicGrid.create(parent, style);
				dynamicGrid.populate(context.getBean());
				dynamicGrids.add(dynamicGrid);
			}
			else if (controlProvider instanceof IDynamicTableProvider) {
				DynamicTable dynamicTable = new DynamicTable((IDynamicTableProvider) controlProvider);
				dynamicTable.create(parent, style);
				dynamicTable.populate(context.getBean());
				dynamicTables.add(dynamicTable);
			}
		}
	}

	public boolean applyInputs() {
		boolean changes = false;
		// changes becomes true as soon as one control exists, whether or not anything was edited;
		// with no controls it stays false and the wizard reports no generation.
		if (dynamicTables != null && dynamicTables.size() > 0) {
			for (DynamicTable dynamicTable : dynamicTables) {
				dynamicTable.extract(context.getBean());
				changes = true;
			}
		}
		if (dynamicGrids != null && dynamicGrids.size() > 0) {
			for (DynamicGrid dynamicGrid : dynamicGrids) {
				dynamicGrid.extract(context.getBean());
				changes = true;
			}
		}
		return changes;
	}

	public void setGenerationContext(GenerationContext context) {
		this.context = context;
	}

	public List<IDynamicTableProvider> getTableProviders() {
		// Loads lazily; the call also refills gridProviders and, when the descriptor has no grid
		// or table children, needs the context's bean.
		if (tableProviders == null) {
			// Load
			loadControlProviders();
		}	
		return tableProviders;
	}

	public List<IDynamicGridProvider> getGridProviders() {
		if (gridProviders == null) {
			// Load
			loadControlProviders();
		}
		return gridProviders;
	}
	
	protected List<Object> loadControlProviders() {
		
		List<Object> controlProviders = new ArrayList<Object>();
		tableProviders = new ArrayList<IDynamicTableProvider>();
		gridProviders = new ArrayList<IDynamicGridProvider>();

		if (getDescriptor() != null) {
			List<IGenerationDescriptor> descriptors = getDescriptor().getChildren();
			if (descriptors != null && descriptors.size() > 0) {
				IDynamicGridProvider gridProvider;
				IDynamicTableProvider tableProvider;
				
				for (IGenerationDescriptor currentDescriptor : descriptors) {
					// Children of any other type are skipped.
					if (currentDescriptor.getType().equals("grid")) {
						gridProvider = GenerationWizardFactory.getGridProvider(currentDescriptor);
						gridProviders.add(gridProvider);
						controlProviders.add(gridProvider);
					}
					else if (currentDescriptor.getType().equals("table")) {
						tableProvider = GenerationWizardFactory.getTableProvider(currentDescriptor);
						tableProviders.add(tableProvider);
						controlProviders.add(tableProvider);
					}
				}
			}
		}
		// For example, a bean with an "entities" property of type List and a "name" property of
		// type String yields one DefaultTableProvider with input "entities" and no grid. The cast
		// assumes the context's bean is a DynamicInputBean.
		if (controlProviders.size() == 0) {
			DynamicInputBean bean = (DynamicInputBean) context.getBean();
			for (DynaProperty property : bean.getDynaClass().getDynaProperties()) {
				if (Collection.class.isAssignableFrom(property.getType())) {
					DefaultTableProvider defaultTableProvider = new DefaultTableProvider();
					defaultTableProvider.setInput(property.getName());
					tableProviders.add(defaultTableProvider);
					controlProviders.add(defaultTableProvider);
				}
			}
			return controlProviders;
		}
		return controlProviders;
	}

	/**
	 * @see IDescriptorAware#getDescriptor()
	 */
	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * @see IDescriptorAware#setDescriptor(IGenerationDescriptor)
	 */
	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	} 
}
