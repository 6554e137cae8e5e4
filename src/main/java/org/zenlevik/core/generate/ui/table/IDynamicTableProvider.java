package org.zenlevik.core.generate.ui.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Supplies everything DynamicTable needs; DefaultTableProvider fills unset parts with defaults.
 */
public interface IDynamicTableProvider {

	// name of the property of the input bean that will input in the viewer
	String getInput();

	String getCaption();

	String[] getColumnTitles();

	String[] getColumnProperties();

	ITableLabelProvider getLabelProvider();

	IStructuredContentProvider getContentProvider();

	ViewerSorter getViewerSorter();

	ICellModifier getCellModifier();

}
