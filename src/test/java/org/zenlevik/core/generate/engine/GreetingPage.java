/*
 * A wizard page that binds one text field both ways to the generation context's "greeting"
 * variable. The field opens with the variable's current value, and each edit writes the text
 * straight back.
 */
package org.zenlevik.core.generate.engine;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.generate.ui.wizard.GenerationWizardPage;

/**
 * A contributing plug-in's wizard page: edits the "greeting" variable of the generation context.
 */
public class GreetingPage extends GenerationWizardPage {

	public GreetingPage() {
		super("greeting");
		setTitle("Greeting");
	}

	public void createControl(Composite parent) {
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(new GridLayout(2, false));
		new Label(body, SWT.NONE).setText("Greeting:");
		Text text = new Text(body, SWT.BORDER);
		// The variable must already hold a String when the control is built. SWT's Text rejects a
		// null text, and the cast fails on any other type.
		text.setText((String) getContext().getVariable("greeting"));
		// The listener fires on every modification, so the context holds the latest text even if
		// the page is never left.
		text.addModifyListener(e -> getContext().setVariable("greeting", text.getText()));
		setControl(body);
	}
}
