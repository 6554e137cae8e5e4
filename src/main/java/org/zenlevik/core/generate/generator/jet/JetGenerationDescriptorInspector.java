/*
 * Lets JET XPath expressions navigate IGenerationDescriptor trees; JetTextProvider registers it
 * for that type. Only two steps are implemented: a named child step returns the children whose
 * type equals the name's local part, and a named attribute step returns the descriptor attribute
 * of that local name. Every node is reported as an element, and the other navigation and editing
 * methods return null or false or do nothing, so parent, root, unnamed-child and write operations
 * yield nothing.
 */
package org.zenlevik.core.generate.generator.jet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jet.xpath.inspector.AddElementException;
import org.eclipse.jet.xpath.inspector.CopyElementException;
import org.eclipse.jet.xpath.inspector.ExpandedName;
import org.eclipse.jet.xpath.inspector.IElementInspector;
import org.eclipse.jet.xpath.inspector.INodeInspector;
import org.eclipse.jet.xpath.inspector.INodeInspectorExtension1;
import org.eclipse.jet.xpath.inspector.InvalidChildException;
import org.eclipse.jet.xpath.inspector.SimpleElementRequiresValueException;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

public class JetGenerationDescriptorInspector implements INodeInspector, IElementInspector, INodeInspectorExtension1 {

	public Object[] getNamedChildren(Object contextNode, ExpandedName expandedName) {
		List<IGenerationDescriptor> generationDescriptors = new ArrayList<IGenerationDescriptor>();
		if (contextNode instanceof IGenerationDescriptor) {
			IGenerationDescriptor generationDescriptor = (IGenerationDescriptor) contextNode;
			for (IGenerationDescriptor child:generationDescriptor.getChildren()) {
				// Namespaces are ignored and only the local part is compared; for a name "file",
				// each child of type "file" is returned, in the descriptor's child order.
				if (child.getType().equals(expandedName.getLocalPart())){
					generationDescriptors.add(child);
				}
			}
		}
		// A context node that is not a descriptor gives an empty array, not null.
		return generationDescriptors.toArray();
	}

	public Object getNamedAttribute(Object node, ExpandedName nameTestExpandedName) {
		Object result = null;
		if (node instanceof IGenerationDescriptor) {
			IGenerationDescriptor generationDescriptor = (IGenerationDescriptor)node;
			result = generationDescriptor.getAttribute(nameTestExpandedName.getLocalPart());
		}
		return result;
	}

	public Object[] getChildren(Object node) {
		return null;
	}
	public String nameOf(Object node) {
		return null;
	}
	public String stringValueOf(Object node) {
		// The string value is the node's toString, and null becomes the empty string.
		if (node!=null) {
			return node.toString();
		}
		return "";
	}

	public Object addElement(Object node, ExpandedName elementName,
			Object addBeforeThisSibling)
			throws SimpleElementRequiresValueException, InvalidChildException {
		return null;
	}

	public Object addTextElement(Object parentElement, String name,
			String bodyContent, boolean asCData) throws AddElementException {
		return null;
	}

	public Object copyElement(Object tgtParent, Object srcElement, String name,
			boolean recursive) throws CopyElementException {
		return null;
	}

	public boolean createAttribute(Object node, String attributeName,
			String value) {
		return false;
	}

	public Object[] getAttributes(Object node) {
		return null;
	}

	public void removeAttribute(Object node, String name) {
		
	}

	public void removeElement(Object node) {
		
	}

	public ExpandedName expandedNameOf(Object node) {
		return null;
	}

	public Object getDocumentRoot(Object node) {
		return null;
	}

	public NodeKind getNodeKind(Object obj) {
		return NodeKind.ELEMENT;
	}

	public Object getParent(Object obj) {
		return null;
	}

	public boolean testExpandedName(Object node, ExpandedName testName) {
		return false;
	}
	
	

}
