package org.zenlevik.eclipse.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;

/**
 * Helpers for launch configurations stored as .launch files in the workspace.
 */
public class LaunchConfigurationUtils {

	/**
	 * Launches the configuration stored in the file in run mode.
	 * @return The launch
	 */
	public static ILaunch launch(IFile launchFile, IProgressMonitor monitor) {
		if (!launchFile.exists()) {
			throw new RuntimeException("No launch configuration file: " + launchFile.getFullPath()); //$NON-NLS-1$
		}
		ILaunchConfiguration configuration = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfiguration(launchFile);
		try {
			return configuration.launch(ILaunchManager.RUN_MODE, monitor);
		} catch (CoreException e) {
			throw new RuntimeException("Unable to launch " + launchFile.getFullPath(), e); //$NON-NLS-1$
		}
	}
}
