/*
 * Labels table cells of EMF objects. The column index picks a feature name from columnProperties,
 * and the cell shows that feature's value read from the row's EObject, cast to String. It shows
 * UNKNOWN when the row's class has no such feature. No column shows an image.
 */
package org.zenlevik.core.generate.ui.table;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CoreTableLabelProvider extends LabelProvider implements ITableLabelProvider{
	
	private String[] columnProperties;
	
	public CoreTableLabelProvider(String[] columnProperties){
		this.columnProperties = columnProperties;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		EObject eObject = (EObject)element;
		EStructuralFeature feature = eObject.eClass().getEStructuralFeature(columnProperties[columnIndex]);
		
		if(feature != null){
			return (String)eObject.eGet(feature);
		}else{
			return "UNKNOWN";
		}
		
	}

}
