/*
 * Fills each public static String field from the bundle at class load, matching each field's name
 * to a key of the same name.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.wizards;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings of the table selection wizard pages.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.ui.datatype.wizards.messages"; //$NON-NLS-1$
	public static String SelectTablesWizardPage_selectAllButtonText;
	public static String SelectTablesWizardPage_deselectAllButtonText;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances are made; the strings are read through the static fields.
	 */
	private Messages() {
	}
}
