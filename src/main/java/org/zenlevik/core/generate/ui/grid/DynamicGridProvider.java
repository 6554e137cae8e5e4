/*
 * Builds the controls of a DynamicGrid from a generation descriptor. The descriptor's own
 * attributes give the column count and the input property. Its children, one per control, are
 * walked in order by a cursor. next advances the cursor, and getControl, getGridData and
 * getProperty then read the child at the cursor, so they must only be called after next has
 * returned true. The cursor is never reset, so one provider walks its children a single time.
 */
package org.zenlevik.core.generate.ui.grid;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.generate.repository.IDescriptorAware;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.ui.listener.GenerationSelectionListener;

public class DynamicGridProvider implements IDynamicGridProvider, IDescriptorAware{

	private List<IGenerationDescriptor> childDescriptors;
	private IGenerationDescriptor descriptor;
	private DynamicGrid dynamicGrid;
	/**
	 * Starts before the first child, and next moves it to 0 on its first call. Example: with three
	 * children, next returns true at indexes 0, 1 and 2 and false once the index reaches 3.
	 */
	private int currentIndex = -1;

	/**
	 * An index past the end throws here instead of returning null, while an index of -1, before
	 * any call to next, is passed on to List.get, which throws IndexOutOfBoundsException.
	 */
	protected IGenerationDescriptor getCurrentDescriptor(){
		if(currentIndex < getChildDescriptors().size()){
			return getChildDescriptors().get(currentIndex);
		}else{
			throw new RuntimeException("No more elements.");
		}
	}

	@Override
	public String getInput() {
		return getDescriptor().getAttribute("input");
	}

	@Override
	public int getColumnCount(){
		// Throws NumberFormatException if the columnCount attribute is missing or not an integer.
		return Integer.parseInt(getDescriptor().getAttribute("columnCount"));
	}

	@Override
	public Control getControl(Composite parent){

		IGenerationDescriptor descriptor = getCurrentDescriptor();

		Control control;

		// The child's type selects the widget: label and button take their caption from the text
		// attribute, text gets a bordered input field, and any other type throws.
		if(descriptor.getType().equals("label")){

			Label label = new Label(parent, SWT.NONE);
			label.setText(descriptor.getAttribute("text"));
			control = label;

		}else if(descriptor.getType().equals("text")){

			Text text = new Text(parent, SWT.BORDER);
			control = text;

		}else if(descriptor.getType().equals("button")){

			Button button = new Button(parent, SWT.NONE);
			button.setText(descriptor.getAttribute("text"));

			control = button;

			String selectionListenerClass = descriptor.getAttribute("selectionListener");

			if(selectionListenerClass != null && selectionListenerClass.length() > 0){
				// The listener is created from the descriptor's selectionListener attribute; a
				// GenerationSelectionListener is also handed the button so its handler can reach
				// it.
				SelectionListener selectionListener = (SelectionListener) descriptor.createInstance("selectionListener");
				if(selectionListener instanceof GenerationSelectionListener){
					((GenerationSelectionListener)selectionListener).setControl(control);
				}
				button.addSelectionListener(selectionListener);
			}

		}else{
			throw new RuntimeException("Unsupported control: " + descriptor.getType());
		}

		return control;
	}

	@Override
	public GridData getGridData(){

		IGenerationDescriptor descriptor = getCurrentDescriptor();
		GridData gridData = new GridData();

		// Only the value fill, in any case, changes the alignment; any other value keeps the
		// GridData default.
		String value = descriptor.getAttribute("horizonalAlignment");
		if(value != null && value.equalsIgnoreCase("fill")){
			gridData.horizontalAlignment = GridData.FILL;
		}

		// Only the value true, in any case, makes the cell take extra width.
		value = descriptor.getAttribute("grabExcessHorizontalSpace");
		if(value != null && value.equalsIgnoreCase("true")){
			gridData.grabExcessHorizontalSpace = true;
		}

		return gridData;

	}

	@Override
	public String getProperty(){
		IGenerationDescriptor descriptor = getCurrentDescriptor();
		return descriptor.getAttribute("property");
	}

	@Override
	public boolean next(){
		currentIndex++;
		if(currentIndex < getChildDescriptors().size()){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * The children are read from the descriptor once and cached, so setting another descriptor
	 * later does not change the list being walked.
	 */
	private List<IGenerationDescriptor> getChildDescriptors() {
		if(childDescriptors == null){
			childDescriptors = getDescriptor().getChildren();
		}
		return childDescriptors;
	}

	@Override
	public IGenerationDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void setDescriptor(IGenerationDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public DynamicGrid getDynamicGrid() {
		return dynamicGrid;
	}

	public void setDynamicGrid(DynamicGrid dynamicGrid) {
		this.dynamicGrid = dynamicGrid;
	}

}
