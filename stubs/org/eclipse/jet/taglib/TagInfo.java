// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.taglib;

/**
 * A tag as written in the template: its name, its position, and its attributes (names paired by index with
 * values).
 */
public class TagInfo {

	private final String tagName;
	private final int line;
	private final int column;
	private final String[] attributeNames;
	private final String[] attributeValues;

	public TagInfo(String tagName, int line, int column, String[] attributeNames, String[] attributeValues) {
		this.tagName = tagName;
		this.line = line;
		this.column = column;
		this.attributeNames = attributeNames;
		this.attributeValues = attributeValues;
	}

	/**
	 * Null when the tag has no such attribute.
	 */
	public String getAttribute(String name) {
		for (int i = 0; i < attributeNames.length; i++) {
			if (attributeNames[i].equals(name)) {
				return attributeValues[i];
			}
		}
		return null;
	}

	/**
	 * For messages, e.g. "jet:get (12,13)".
	 */
	public String toString() {
		return tagName + " (" + line + "," + column + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
