/*
 * Holds the settings a DynamicTable is built from, set through plain setters. Each unset value
 * gets a default when it is read: the caption Inputs, a single column titled Source, no column
 * properties, a read-only cell modifier, an array content provider and a text label provider. The
 * default objects are created on each call rather than stored, so a value set later takes effect
 * on the next read. The sorter has no default and may be null.
 */
package org.zenlevik.core.generate.ui.table;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

public class DefaultTableProvider implements IDynamicTableProvider{

	private IStructuredContentProvider tableContentProvider;
	private ITableLabelProvider tableLabelProvider;
	private ICellModifier cellModifier;
	private ViewerSorter viewerSorter;
	private String[] columnProperties;
	private String[] columnTitles;
	private String caption;
	/**
	 * Name of the bean property that DynamicTable reads its rows from and writes the checked rows
	 * back to.
	 */
	private String input;

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public static final String DEFAULT_CAPTION = "Inputs";

	public static final String DEFAULT_COLUMN_TITLE = "Source";

	public String getCaption(){
		// A null caption and an empty caption both fall back to DEFAULT_CAPTION.
		if(caption == null || caption.length() == 0){
			return DEFAULT_CAPTION;
		}
		return caption;
	}

	public ICellModifier getCellModifier(){
		if(cellModifier == null){
			return new DefaultCellModifier();
		}
		return cellModifier;
	}

	public String[] getColumnProperties(){

		// Returns a new empty array instead of null, so DynamicTable sizes its cell-editor array
		// to zero and creates no editors.
		if(columnProperties == null || columnProperties.length == 0){
			return new String[0];
		}

		return columnProperties;
	}

	public String[] getColumnTitles(){

		// Without titles the table still gets one column titled Source, so DynamicTable creates
		// one column and one layout weight.
		if(columnTitles == null || columnTitles.length == 0){
			return new String[]{DEFAULT_COLUMN_TITLE};
		}

		return columnTitles;
	}

	@Override
	public ITableLabelProvider getLabelProvider(){

		if(tableLabelProvider == null){
			return new DefaultTableLabelProvider();
		}

		return tableLabelProvider;
	}

	@Override
	public IStructuredContentProvider getContentProvider(){

		if(tableContentProvider == null){
			return new DefaultTableContentProvider();
		}

		return tableContentProvider;

	}

	@Override
	public ViewerSorter getViewerSorter(){
		// May return null, and DynamicTable passes it straight to setSorter, so the rows then keep
		// the order the content provider gives.
		return viewerSorter;
	}

	public IStructuredContentProvider getTableContentProvider() {
		return tableContentProvider;
	}

	public void setTableContentProvider(
			IStructuredContentProvider tableContentProvider) {
		this.tableContentProvider = tableContentProvider;
	}

	public ITableLabelProvider getTableLabelProvider() {
		return tableLabelProvider;
	}

	public void setTableLabelProvider(ITableLabelProvider tableLabelProvider) {
		this.tableLabelProvider = tableLabelProvider;
	}

	public void setCellModifier(ICellModifier cellModifier) {
		this.cellModifier = cellModifier;
	}

	public void setViewerSorter(ViewerSorter viewerSorter) {
		this.viewerSorter = viewerSorter;
	}

	public void setColumnProperties(String[] columnProperties) {
		this.columnProperties = columnProperties;
	}

	public void setColumnTitles(String[] columnTitles) {
		this.columnTitles = columnTitles;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * Leaves the rows as they are: the default table only checks them.
	 */
	private static class DefaultCellModifier implements ICellModifier {

		public boolean canModify(Object element, String property) {
			return false;
		}

		public Object getValue(Object element, String property) {
			return null;
		}

		public void modify(Object element, String property, Object value) {
		}
	}

	/**
	 * The rows are the elements of the input collection or array.
	 */
	private static class DefaultTableContentProvider extends ArrayContentProvider {
	}

	/**
	 * Shows each row's text in every column.
	 */
	private static class DefaultTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * LabelProvider.getText gives the element's toString, or an empty string for null, so
		 * every column of a row shows the same text.
		 */
		public String getColumnText(Object element, int columnIndex) {
			return getText(element);
		}
	}
}
