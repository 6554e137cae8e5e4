/*
 * Reads and switches the workspace's automatic build setting. Switching edits the workspace
 * description, which takes effect only when it is passed back through setDescription, and does so
 * only when the value actually differs.
 */
package org.zenlevik.eclipse.util;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * Helpers for the workspace settings.
 */
public class WorkspaceUtils {

	public static boolean isAutoBuildEnabled() {
		return ResourcesPlugin.getWorkspace().isAutoBuilding();
	}

	/**
	 * Turns the workspace's automatic build on or off.
	 */
	public static void setAutoBuild(boolean autoBuild) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription description = workspace.getDescription();
		// Skipping an unchanged value avoids a needless setDescription call.
		if (description.isAutoBuilding() != autoBuild) {
			description.setAutoBuilding(autoBuild);
			try {
				workspace.setDescription(description);
			} catch (CoreException e) {
				// The checked CoreException is wrapped unchecked, so callers need no throws
				// clause.
				throw new RuntimeException("Unable to set auto build to " + autoBuild, e); //$NON-NLS-1$
			}
		}
	}
}
