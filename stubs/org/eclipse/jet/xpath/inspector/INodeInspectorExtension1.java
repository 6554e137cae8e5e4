// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * Direct lookup of children by name: the XPath step "name" on a node calls getNamedChildren.
 */
public interface INodeInspectorExtension1 extends INodeInspector {

	/**
	 * The children called expandedName; null or empty for none.
	 */
	Object[] getNamedChildren(Object node, ExpandedName expandedName);
}
