/*
 * A TableProvider whose rows are EMF objects, labelled by their column-property features.
 */
package org.zenlevik.core.generate.ui.table;

import org.eclipse.jface.viewers.ITableLabelProvider;

public class CoreTableProvider extends TableProvider{

	@Override
	public ITableLabelProvider getLabelProvider(){
		return new CoreTableLabelProvider(getColumnProperties());
	}
	
}
