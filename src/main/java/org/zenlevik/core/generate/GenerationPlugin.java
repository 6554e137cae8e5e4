package org.zenlevik.core.generate;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the generation plug-in: its shared instance, error logging to the Eclipse log and
 * error dialogs.
 */
public class GenerationPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.zenlevik.core.generate";

	private static GenerationPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static GenerationPlugin getDefault() {
		return plugin;
	}

	public void logError(String message) {
		logError(message, null);
	}

	public void logError(String message, Throwable t) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, t));
	}

	/**
	 * Shows the message in an error dialog on the UI thread; callers may be on any thread.
	 */
	public void showErrorDialog(final String message) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), "Generation", message);
			}
		});
	}
}
