// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * Attributes of element nodes: the XPath step "@name" on a node calls getNamedAttribute.
 */
public interface IElementInspector extends INodeInspector {

	/**
	 * The attribute's value (its string value is taken like any node's), or null when absent.
	 */
	Object getNamedAttribute(Object node, ExpandedName nameTestExpandedName);
}
