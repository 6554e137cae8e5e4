/*
 * Lets JET XPath expressions walk a tree of IGenerationDescriptor objects. An element step selects
 * a descriptor's children whose type equals the step's local name. An attribute step reads the
 * descriptor attribute with that local name. Namespaces play no part in either lookup. Every
 * object is reported as an element, and a node's string value is its toString text.
 */
package org.zenlevik.core.generate.generator.file.jet;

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

public class JetGenerationDescriptorInspector implements INodeInspector, IElementInspector, INodeInspectorExtension1
{
    /**
     * Scans the children in their own order and keeps those whose getType matches the local part
     * exactly. Example: children typed step, step and action, with the name step, give a
     * two-element array. A context that is not a descriptor, or one with no match, gives an empty
     * array, never null.
     */
    public Object[] getNamedChildren(Object contextNode, ExpandedName expandedName)
    {
        List<IGenerationDescriptor> generationDescriptors = new ArrayList<IGenerationDescriptor>();
        if (contextNode instanceof IGenerationDescriptor)
        {
            IGenerationDescriptor generationDescriptor = (IGenerationDescriptor)contextNode;
            for (IGenerationDescriptor child : generationDescriptor.getChildren())
            {
                if (child.getType().equals(expandedName.getLocalPart()))
                    generationDescriptors.add(child);
            }
        }
        return generationDescriptors.toArray();
    }

    /**
     * Only the local part is used as the key. Any non-descriptor node gives null without calling
     * anything.
     */
    public Object getNamedAttribute(Object node, ExpandedName nameTestExpandedName)
    {
        Object result = null;
        if (node instanceof IGenerationDescriptor)
        {
            IGenerationDescriptor generationDescriptor = (IGenerationDescriptor)node;
            result = generationDescriptor.getAttribute(nameTestExpandedName.getLocalPart());
        }
        return result;
    }

    //------------- Remaining code not implemented at this point

    public ExpandedName expandedNameOf(Object node)
    {
        return null;
    }

    public Object[] getChildren(Object node)
    {
        return null;
    }

    public Object getDocumentRoot(Object node)
    {
        return null;
    }

    /**
     * The argument is not examined, so null and non-descriptor objects are also reported as
     * elements.
     */
    public INodeInspector.NodeKind getNodeKind(Object obj)
    {
        return INodeInspector.NodeKind.ELEMENT;
    }

    public Object getParent(Object obj)
    {
        return null;
    }

    public String nameOf(Object node)
    {
        return null;
    }

    /**
     * Null maps to the empty string instead of failing.
     */
    public String stringValueOf(Object node)
    {
        if (node != null)
            return node.toString();
        return "";
    }

    public boolean testExpandedName(Object node, ExpandedName testName)
    {
        return false;
    }

    public Object addElement(Object node, ExpandedName elementName, Object addBeforeThisSibling) throws SimpleElementRequiresValueException, InvalidChildException
    {
        return null;
    }

    public Object addTextElement(Object parentElement, String name, String bodyContent, boolean asCData) throws AddElementException
    {
        return null;
    }

    public Object copyElement(Object tgtParent, Object srcElement, String name, boolean recursive) throws CopyElementException
    {
        return null;
    }

    public boolean createAttribute(Object node, String attributeName, String value)
    {
        return false;
    }

    public Object[] getAttributes(Object node)
    {
        return null;
    }

    public void removeAttribute(Object node, String name)
    {
    }

    public void removeElement(Object node)
    {
    }
}
