package org.zenlevik.core.generate.ui.grid;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * a dynamic grid that is populated from XML. This grid can automatically populate
 * itself from a bean, (eg: when an editor is first created) and/or can extract its
 * data to a bean (to assist in persisting user inputs into a model that can then be
 * worked with pragmatically)
 * 
 *
 */
public class DynamicGrid {

	/**
	 * Controls in creation order. populate and extract visit only these and read each one's
	 * "property" data key.
	 */
	private List<Control> controls = new ArrayList<Control>();


	private IDynamicGridProvider gridProvider;

	public DynamicGrid(IDynamicGridProvider gridProvider){
		this.gridProvider = gridProvider;
	}

	protected IDynamicGridProvider getGridProvider(){
		return gridProvider;
	}

	/**
	 * create the dynamic grid from XML
	 *
	 * @param root
	 * @param style
	 */
	public void create(Composite root, int style){
		// The column count comes from the provider; each control takes one cell.
		GridLayout gridLayout = new GridLayout(getGridProvider().getColumnCount(), false);
		Composite parent = new Composite(root, style);
		parent.setLayout(gridLayout);
		GridData data = new GridData();

		// The container spans 4 columns of the enclosing layout and fills in both directions.
		data.horizontalSpan = 4;
		data.verticalAlignment = SWT.FILL;
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		parent.setLayoutData(data);

		// The provider acts as a cursor: next() advances, and getControl, getProperty and
		// getGridData all read the same current element.
		while (getGridProvider().next()){
			Control control = getGridProvider().getControl(parent);

			// A null control ends the grid early, and later elements are not created.
			if (control == null)
				break;

			controls.add(control);

			// The property name is stored on the widget, so populate and extract need no provider
			// to map it back.
			control.setData("property", getGridProvider().getProperty());;

			GridData gridData = getGridProvider().getGridData();
			control.setLayoutData(gridData);

		}

	}

	/**
	 * populate the grid from a bean object, get access to properties (ie based on
	 * the property attribute in the XML)
	 *
	 * @param bean
	 */
	public void populate(Object bean){
		// A non-empty input names a nested bean to use instead of the bean itself. Example: input
		// "settings" with property "name" reads bean.settings.name.
		String input = getGridProvider().getInput();
		Object inputObject = null;

		if(input != null && input.length() > 0)
		{
			try
			{
				inputObject = PropertyUtils.getProperty(bean, input);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Unable to get grid propery: "+ input);
			}
		}

		for(Control control : controls){

			// Controls with no property are skipped.
			String property = (String) control.getData("property");

			if(property != null && property.length() > 0)
			{
				try
				{
					// Falls back to the outer bean when there is no input, or when the input
					// property is null.
					Object propertyValue = PropertyUtils.getProperty(inputObject == null ? bean : inputObject, property);
					populateControl(control, propertyValue);
				}
				catch (Exception e) {
					throw new RuntimeException("Unable to get property: " + property);
				}
			}

		}

	}

	/**
	 * in order to "get data" from the grid into a bean for persistence, a bean needs
	 * to be passed in that has the proper structure and relevant input properties
	 *
	 * @param bean
	 */
	public void extract(Object bean){

		String input = getGridProvider().getInput();
		Object inputObject = null;

		if(input != null && input.length() > 0){

			try{
				inputObject = PropertyUtils.getProperty(bean, input);
			}catch (Exception e){
				throw new RuntimeException("Unable to get grid propery: "+ input);
			}
		}

		for(Control control : controls){

			String property = (String) control.getData("property");

			if(property != null && property.length() > 0){

				try{
					// Whatever extractFromControl returns is written as is, including null.
					Object propertyValue = extractFromControl(control);
					PropertyUtils.setProperty(inputObject == null ? bean : inputObject, property, propertyValue);
				}catch (Exception e){
					throw new RuntimeException("Unable to set property: " + property);
				}
			}

		}

	}

	/**
	 * populate the contols with the given input string
	 *
	 * @param control
	 * @param input
	 */
	public void populateControl(Control control, Object input){

		// Only Text controls are filled; other control types ignore the value. A null value shows
		// as an empty field.
		if(control instanceof Text){

			((Text)control).setText(input == null ? "" : input.toString());

		}

	}

	/**
	 * extract the data from the controls. This method can be overriden to return
	 * other types of data from the control (eg from a viewer)
	 *
	 * @param control
	 * @return
	 */
	public Object extractFromControl(Control control){

		// Only Text is read. Any other control with a property sets that bean property to null.
		if(control instanceof Text){

			return ((Text)control).getText();

		}

		return null;
	}

}
