// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * Lets XPath treat objects of the classes it is registered for (InspectorManager) as nodes. The XPath
 * evaluator takes a node's string value from stringValueOf, and, when the inspector has no
 * getNamedChildren (INodeInspectorExtension1), finds the children of a step among getChildren with
 * testExpandedName.
 */
public interface INodeInspector {

	enum NodeKind {
		ELEMENT
	}

	NodeKind getNodeKind(Object node);

	Object getParent(Object node);

	Object getDocumentRoot(Object node);

	String nameOf(Object node);

	ExpandedName expandedNameOf(Object node);

	/**
	 * Never null for the evaluator: null is read as "".
	 */
	String stringValueOf(Object node);

	/**
	 * All child nodes; null for none.
	 */
	Object[] getChildren(Object node);

	boolean testExpandedName(Object node, ExpandedName testName);
}
