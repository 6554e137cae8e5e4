/*
 * Holds externalized message strings; the static block has NLS fill each public static String
 * field from the bundle entry with the same name.
 */
package org.zenlevik.core.generate.util;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for internationalization
 *
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.core.generate.util.messages"; //$NON-NLS-1$
	public static String ActionUtils_UNABLE_TO_GET_CONTROLLER;
	public static String ActionUtils_UNABLE_TO_GET_CONVERSATION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
