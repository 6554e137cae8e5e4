package org.zenlevik.core.generate;

import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.ui.ActivityForm;

/**
 * The start: does the host's part only. Boots Equinox and the workbench window with this plug-in, opens the
 * model project folder given on the command line as a workspace project, runs the command as a user would
 * start it from the workbench, waits for the jobs and for any dialog left open to be answered, prints the files
 * of the workspace and closes.
 * <p>
 * Usage: HostExample [modelProjectFolder [command args...]], where the command is
 * <ul>
 * <li>{@code action ACTION_ID [ELEMENT_NAME]}: the action contributed with that id (to org.eclipse.ui.actionSets or
 * org.eclipse.ui.popupMenus) runs as the workbench runs it, on the named model element of the project selected
 * (or on an empty selection).</li>
 * <li>{@code link APPLICATION_ID}: the activity links contributed for that generation application (GenerationLinkProvider,
 * point org.zenlevik.core.generate.tests.ui.activityLinks) are built on a form of the project's model and clicked.</li>
 * </ul>
 */
public class HostExample {

	public static void main(String[] args) {
		int rc = 1;
		try {
			EquinoxHost.start();
			Bundle bundle = EquinoxHost.bundle(GenerationPlugin.PLUGIN_ID);
			System.out.println("Bundle " + bundle.getSymbolicName() + " " + bundle.getVersion() + ": " + (bundle.getState() == Bundle.ACTIVE ? "ACTIVE" : "state " + bundle.getState()));
			for (String point : new String[] { "generators", "generationDefinitions", "generationFunctions" })
				for (IExtension extension : Platform.getExtensionRegistry().getExtensionPoint(GenerationPlugin.PLUGIN_ID, point).getExtensions())
					for (IConfigurationElement element : extension.getConfigurationElements())
						System.out.println(point + ": <" + element.getName() + " " + describe(element) + "> from " + extension.getContributor().getName());
			if (args.length > 0) {
				Path folder = Path.of(args[0]).toAbsolutePath();
				IProject project = EquinoxHost.openProject(folder, folder.getFileName().toString());
				System.out.println("Opened project " + project.getName() + " at " + project.getLocation());
				if (args.length > 2 && args[1].equals("action"))
					EquinoxHost.runAction(args[2], args.length > 3 ? EquinoxHost.findCore(project, args[3]).getReference() : null, true);
				else if (args.length > 2 && args[1].equals("link"))
					ActivityForm.clickLinks(args[2], project);
				EquinoxHost.waitForJobs();
				while (dialogOpen()) { // an error or warning the action reports waits for the user, as its wizard does
					Thread.sleep(200);
					EquinoxHost.waitForJobs();
				}
				ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
				ResourcesPlugin.getWorkspace().getRoot().accept(r -> {
					if (r.getType() == IResource.FILE)
						System.out.println("  " + r.getFullPath());
					return true;
				});
			}
			rc = 0;
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			try {
				EquinoxHost.stop();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			System.exit(rc); // Equinox threads are not daemons
		}
	}

	private static boolean dialogOpen() throws Exception {
		return EquinoxHost.ui(() -> {
			for (Shell shell : EquinoxHost.display().getShells())
				if (shell.isVisible() && !Arrays.stream(PlatformUI.getWorkbench().getWorkbenchWindows()).anyMatch(w -> w.getShell() == shell))
					return true;
			return false;
		});
	}

	private static String describe(IConfigurationElement element) {
		StringBuilder text = new StringBuilder();
		for (String name : element.getAttributeNames())
			text.append(name).append("=\"").append(element.getAttribute(name)).append("\" ");
		return text.toString().trim();
	}
}
