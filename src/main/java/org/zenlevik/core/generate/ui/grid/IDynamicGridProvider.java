/*
 * Feeds a DynamicGrid its column count and input property, then each control's layout and property
 * through a cursor driven by next.
 */
package org.zenlevik.core.generate.ui.grid;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IDynamicGridProvider {

	int getColumnCount();

	boolean next();

	Control getControl(Composite parent);

	GridData getGridData();

	String getProperty();

	String getInput();

}
