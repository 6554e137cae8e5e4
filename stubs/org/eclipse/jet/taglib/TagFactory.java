// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.taglib;

/**
 * Creates the runtime tags that compiled templates name; only the control tag library is known.
 */
public class TagFactory {

	private static final String CONTROL_TAGS_NAMESPACE = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

	/**
	 * @param namespace tag library id
	 * @param name tag name without prefix (get, iterate, if, choose, when, otherwise, setVariable)
	 * @param qualifiedName the name as written, for messages
	 */
	public RuntimeTagElement createRuntimeTag(String namespace, String name, String qualifiedName, TagInfo tagInfo) {
		if (!CONTROL_TAGS_NAMESPACE.equals(namespace)) {
			throw new JET2TagException("Unknown tag library " + namespace + " for " + qualifiedName); //$NON-NLS-1$ //$NON-NLS-2$
		}
		RuntimeTagElement tag = ControlTags.create(name);
		if (tag == null) {
			throw new JET2TagException("Unknown control tag " + qualifiedName + " at " + tagInfo); //$NON-NLS-1$ //$NON-NLS-2$
		}
		tag.setTagInfo(tagInfo);
		return tag;
	}
}
