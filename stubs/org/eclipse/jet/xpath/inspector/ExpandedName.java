// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * The name in an XPath name test (child step or @attribute); no namespace is used.
 */
public final class ExpandedName {

	private final String localPart;

	public ExpandedName(String localPart) {
		this.localPart = localPart;
	}

	public String getLocalPart() {
		return localPart;
	}
}
