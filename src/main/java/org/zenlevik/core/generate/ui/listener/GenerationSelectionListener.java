package org.zenlevik.core.generate.ui.listener;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Control;

/**
 * A selection listener of a generation wizard's control, which is given that control before it listens.
 */
public abstract class GenerationSelectionListener extends SelectionAdapter {

	private Control control;

	public Control getControl() {
		return control;
	}

	public void setControl(Control control) {
		this.control = control;
	}
}
