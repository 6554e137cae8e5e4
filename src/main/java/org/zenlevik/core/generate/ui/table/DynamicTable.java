/*
 * Builds a checkbox table of input rows and moves data between it and a bean. create must run
 * first: it lays out a captioned group holding the table and a column with select-all and
 * deselect-all buttons, and createTableViewer stores the viewer that later calls use. populate
 * reads the provider's input property from the bean and shows it as rows. extract writes the
 * checked rows back to that same property as a list. The columns, labels, content, sorting and
 * editing all come from the IDynamicTableProvider.
 */
package org.zenlevik.core.generate.ui.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.eclipse.jdt.internal.ui.util.SWTUtil;
import org.eclipse.jdt.internal.ui.util.TableLayoutComposite;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.integration.data.persistence.ui.datatype.wizards.Messages;

public class DynamicTable{

	private IDynamicTableProvider tableProvider;
	/**
	 * Assigned only in createTableViewer, so populate and extract need create to have run first.
	 */
	private TableViewer tableViewer;

	public DynamicTable(IDynamicTableProvider tableProvider){
		this.tableProvider = tableProvider;
	}

	protected IDynamicTableProvider getTableProvider(){
		return tableProvider;
	}

	protected TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * creates the dynamic table in the passed in parent
	 *
	 * @param parent
	 * @param style
	 */
	public void create(Composite parent, int style){

		// The group returned here, not the outer composite, is the parent of both the table and
		// the buttons, which sit side by side in its two columns.
		Composite rootControl = createGroup(parent, style);

		createTableComposite(rootControl, SWT.NONE);

		createButtonComposite(rootControl);

	}

	/**
	 * gets the property from the passed in bean, this fills the data
	 * in the grid
	 *
	 * @param bean
	 */
	public void populate(Object bean){

		String input = getTableProvider().getInput();
		Object inputObject = null;

		// With no input property set, the viewer is given a null input; the bean itself is never
		// shown as rows.
		if(input != null && input.length() > 0){

			try
			{
				inputObject = PropertyUtils.getProperty(bean, input);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Unable to get table propery: "+ input);
			}
		}

		tableViewer.setInput(inputObject);

	}

	/**
	 * takes the data from the table and sets it on the given bean;
	 * note that the bean passed in must already be a mature and complex bean
	 * and that only the input portion will be accesed (as defined in the XML);
	 * none of the properties in table provider are applicable, this only
	 * does a set of a List to the input object
	 *
	 * @param bean
	 */
	public void extract(Object bean){

		String input = getTableProvider().getInput();

		// With no input property, extract leaves the bean untouched.
		if(input != null && input.length() > 0){

			try
			{

				// Only checked rows are written, so unchecked rows are left out of the bean's
				// property. Example: for rows a, b and c with only b checked, the property is set
				// to a one-element list holding b.
				Object selectedInputs = getSelectedInputs();
				PropertyUtils.setProperty(bean, input, selectedInputs);


			}
			catch (Exception e)
			{
				throw new RuntimeException("Unable to get table propery: " + input);
			}
		}

	}

	public Composite createGroup(Composite parent, int style){
		Composite composite = new Composite(parent, SWT.NONE);

		// The outer composite has four columns and the group spans all four, filling and grabbing
		// space both ways so it stretches with the parent.
		int nColumns = 4;

		GridLayout layout = new GridLayout();
		layout.numColumns = nColumns;
		composite.setLayout(layout);

		Group tablesGroup = new Group(composite, SWT.SHADOW_ETCHED_IN);
		tablesGroup.setLayout(new GridLayout(2, false));
		tablesGroup.setText(getTableProvider().getCaption());

		GridData data = new GridData();

		data.horizontalSpan = 4;
		data.verticalAlignment = SWT.FILL;
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		tablesGroup.setLayoutData(data);
		return tablesGroup;
	}

	protected void createTableComposite(Composite parent, int style){

		TableLayoutComposite layout = new TableLayoutComposite(parent, style);
		int columnIndex = 0;

		// One column weight is added per title, matching the columns created in the loop below.
		addColumnLayoutData(layout);

		// SWT.CHECK gives each row a checkbox, which CheckboxTableViewer uses for the checked
		// state that getSelectedInputs reads.
		Table table = createTable(layout, SWT.CHECK | SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		for(String columnTitle : getTableProvider().getColumnTitles()){

			TableColumn tableColumn = new TableColumn(table, SWT.NONE,
					columnIndex++);
			tableColumn.setText(columnTitle);
			tableColumn.setResizable(true);
		}

		GridData gd = new GridData(GridData.FILL_BOTH
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		// Height is sized for 20 rows, and 600 pixels is only a width hint for the layout.
		gd.heightHint = SWTUtil.getTableHeightHint(table, 20);
		gd.widthHint = 600;
		layout.setLayoutData(gd);
		TableViewer tableViewer = createTableViewer(table);


		tableViewer.addPostSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {

			}
		});

		tableViewer.setColumnProperties(getTableProvider().getColumnProperties());

		// One single-line text editor per column property, so with no properties the array is
		// empty. Whether an edit is applied is up to the cell modifier, and the provider's default
		// refuses every edit.
		TextCellEditor[] editors = new TextCellEditor[getTableProvider()
				.getColumnProperties().length];
		columnIndex = 0;

		for (String columnProperty : getTableProvider().getColumnProperties()) {
			editors[columnIndex++] = new TextCellEditor(
					tableViewer.getTable(), SWT.SINGLE);
		}

		tableViewer.setCellEditors(editors);

		tableViewer.setCellModifier(getTableProvider().getCellModifier());

	}

	/**
	 * can be overridden to create the table viewer differently (eg. if the
	 * items need more decoration or additional behavior)
	 *
	 * @param table
	 * @return
	 */
	protected TableViewer createTableViewer(Table table){
		// Storing the viewer in the field here is what populate, extract and the select buttons
		// later read.
		tableViewer = new CheckboxTableViewer(table);
		// Hash lookup finds the table item for an element by hash, so rows need equals and
		// hashCode that agree.
		tableViewer.setUseHashlookup(true);

		tableViewer.setLabelProvider(getTableProvider().getLabelProvider());

		tableViewer.setContentProvider(getTableProvider().getContentProvider());

		tableViewer.setSorter(getTableProvider().getViewerSorter());

		return tableViewer;
	}

	protected Table createTable(Composite parent, int style){

		Table table = new Table(parent, style);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		return table;
	}

	private void createButtonComposite(Composite parent){

		// The buttons stack in one column at the top of the group's second column, filling its
		// width.
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		GridLayout buttonLayout = new GridLayout(1, false);
		buttonComposite.setLayout(buttonLayout);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.BEGINNING;
		buttonComposite.setLayoutData(data);

		Button selectAllButton = new Button(buttonComposite, SWT.PUSH);

		selectAllButton
				.setText(Messages.SelectTablesWizardPage_selectAllButtonText);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;

		selectAllButton.setLayoutData(gridData);
		selectAllButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				selectAllTables();
			}

		});

		Button deselectAllButton = new Button(buttonComposite, SWT.PUSH);
		deselectAllButton
				.setText(Messages.SelectTablesWizardPage_deselectAllButtonText);

		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;

		deselectAllButton.setLayoutData(gridData);

		deselectAllButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				deselectAllTables();
			}

		});
	}

	/**
	 * Does nothing unless the viewer is a CheckboxTableViewer.
	 */
	protected void selectAllTables() {
		TableViewer tableViewer = getTableViewer();
		if (tableViewer instanceof CheckboxTableViewer) {
			((CheckboxTableViewer) tableViewer).setAllChecked(true);
		}
	}

	protected void deselectAllTables() {
		TableViewer tableViewer = getTableViewer();
		if (tableViewer instanceof CheckboxTableViewer) {
			((CheckboxTableViewer) tableViewer).setAllChecked(false);
		}
	}

	/**
	 * With a checkbox viewer the result is the checked rows, in the order getCheckedElements
	 * returns them. With any other viewer it is every row of the input, which must then be a
	 * Collection.
	 */
	public List<Object> getSelectedInputs()
	{
		ArrayList<Object> selectedInputs = new ArrayList<Object>();

		if (tableViewer instanceof CheckboxTableViewer)
		{
			Object[] checkedElements = ((CheckboxTableViewer) tableViewer)
					.getCheckedElements();
			for (Object selectedItem : checkedElements)
			{
				selectedInputs.add(selectedItem);
			}

			return selectedInputs;
		}
		else
		{
			selectedInputs.addAll((Collection<?>) tableViewer.getInput());
		}

		return selectedInputs;
	}

	private void addColumnLayoutData(TableLayoutComposite layout) {

		// One resizable column of weight 50 per column title, so the columns share the width evenly.
		for (int i = 0; i < getTableProvider().getColumnTitles().length; i++) {
			layout.addColumnData(new ColumnWeightData(50, true));
		}
	}

}
