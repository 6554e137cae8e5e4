package org.zenlevik.core.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The shared instance of the tool's core UI plug-in, through which its wizards reach the workbench.
 */
public class ZenlevikCoreUIPlugin extends AbstractUIPlugin {

	private static final ZenlevikCoreUIPlugin plugin = new ZenlevikCoreUIPlugin();

	public static ZenlevikCoreUIPlugin getDefault() {
		return plugin;
	}
}
