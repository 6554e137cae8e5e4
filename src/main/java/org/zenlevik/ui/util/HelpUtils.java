/*
 * Attaches a context help id to a shell through the workbench help system.
 */
package org.zenlevik.ui.util;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Context help helpers.
 */
public class HelpUtils {

	public static void setHelpID(Shell shell, String helpId) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, helpId);
	}
}
