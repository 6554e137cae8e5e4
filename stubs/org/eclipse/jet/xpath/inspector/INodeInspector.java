// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

/**
 * Lets XPath treat objects of the classes it is registered for (InspectorManager) as nodes: the XPath
 * evaluator takes a node's string value from stringValueOf.
 */
public interface INodeInspector {

	/**
	 * The kinds of node an inspector reports; the templates use elements only.
	 */
	enum NodeKind {
		ELEMENT
	}

	/**
	 * Never null for the evaluator: null is read as "".
	 */
	String stringValueOf(Object node);
}
