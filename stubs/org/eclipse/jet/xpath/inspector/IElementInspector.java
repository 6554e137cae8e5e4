// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * Attributes and editing of element nodes: the XPath step "@name" on a node calls getNamedAttribute.
 */
public interface IElementInspector extends INodeInspector {

	/**
	 * The attribute's value (its string value is taken like any node's), or null when absent.
	 */
	Object getNamedAttribute(Object node, ExpandedName nameTestExpandedName);

	Object[] getAttributes(Object node);

	boolean createAttribute(Object node, String attributeName, String value);

	void removeAttribute(Object node, String name);

	Object addElement(Object node, ExpandedName elementName, Object addBeforeThisSibling)
			throws SimpleElementRequiresValueException, InvalidChildException;

	Object addTextElement(Object parentElement, String name, String bodyContent, boolean asCData)
			throws AddElementException;

	Object copyElement(Object tgtParent, Object srcElement, String name, boolean recursive) throws CopyElementException;

	void removeElement(Object node);
}
