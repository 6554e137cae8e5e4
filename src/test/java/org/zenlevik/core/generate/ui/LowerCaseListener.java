/*
 * When its control is selected, lower-cases the Text that sits directly before that control among
 * its parent's children.
 */
package org.zenlevik.core.generate.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.generate.ui.listener.GenerationSelectionListener;

/**
 * A contributed grid button listener: lower-cases the text field before its button.
 */
public class LowerCaseListener extends GenerationSelectionListener {

	@Override
	public void widgetSelected(SelectionEvent e) {
		Control[] siblings = getControl().getParent().getChildren();
		// Starts at 1 because the first child has no predecessor. If the preceding sibling is not
		// a Text, nothing changes.
		for (int i = 1; i < siblings.length; i++)
			if (siblings[i] == getControl() && siblings[i - 1] instanceof Text)
				((Text) siblings[i - 1]).setText(((Text) siblings[i - 1]).getText().toLowerCase());
	}
}
