package org.zenlevik.core.generation.jet;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.apache.commons.beanutils.PropertyUtils;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.xpath.inspector.AddElementException;
import org.eclipse.jet.xpath.inspector.CopyElementException;
import org.eclipse.jet.xpath.inspector.ExpandedName;
import org.eclipse.jet.xpath.inspector.IElementInspector;
import org.eclipse.jet.xpath.inspector.INodeInspectorExtension1;
import org.eclipse.jet.xpath.inspector.InvalidChildException;
import org.eclipse.jet.xpath.inspector.SimpleElementRequiresValueException;
import org.zenlevik.core.model.Core;

/**
 * JET XPath inspector for model objects and beans: the child step "name" and the attribute step "@name" both
 * read the JavaBean property of that name (a collection or array gives its elements as children); a core's
 * string value is its name, any other object's its toString(). The model is read only: editing does nothing.
 */
public class JETSimpleBeanInspector implements IElementInspector, INodeInspectorExtension1 {

	public Object[] getNamedChildren(Object node, ExpandedName expandedName) {
		Object value = getProperty(node, expandedName.getLocalPart());
		if (value == null) {
			return new Object[0];
		} else if (value instanceof Collection) {
			return ((Collection<?>) value).toArray();
		} else if (value instanceof Object[]) {
			return (Object[]) value;
		}
		return new Object[] { value };
	}

	public Object getNamedAttribute(Object node, ExpandedName nameTestExpandedName) {
		return getProperty(node, nameTestExpandedName.getLocalPart());
	}

	public String stringValueOf(Object node) {
		if (node instanceof Core) {
			return ((Core) node).getName();
		}
		return node == null ? "" : node.toString(); //$NON-NLS-1$
	}

	/**
	 * The value of the readable property, or null when the object has no such property.
	 */
	private Object getProperty(Object node, String name) {
		if (node == null || !PropertyUtils.isReadable(node, name)) {
			return null;
		}
		try {
			return PropertyUtils.getSimpleProperty(node, name);
		} catch (InvocationTargetException e) {
			throw new JET2TagException("Cannot read " + name + " of " + node, e.getCause()); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IllegalAccessException | NoSuchMethodException e) {
			throw new JET2TagException("Cannot read " + name + " of " + node, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public NodeKind getNodeKind(Object node) {
		return NodeKind.ELEMENT;
	}

	public Object getParent(Object node) {
		return null;
	}

	public Object getDocumentRoot(Object node) {
		return null;
	}

	public String nameOf(Object node) {
		return null;
	}

	public ExpandedName expandedNameOf(Object node) {
		return null;
	}

	public Object[] getChildren(Object node) {
		return null;
	}

	public boolean testExpandedName(Object node, ExpandedName testName) {
		return false;
	}

	public Object[] getAttributes(Object node) {
		return null;
	}

	public boolean createAttribute(Object node, String attributeName, String value) {
		return false;
	}

	public void removeAttribute(Object node, String name) {
	}

	public Object addElement(Object node, ExpandedName elementName, Object addBeforeThisSibling)
			throws SimpleElementRequiresValueException, InvalidChildException {
		return null;
	}

	public Object addTextElement(Object parentElement, String name, String bodyContent, boolean asCData)
			throws AddElementException {
		return null;
	}

	public Object copyElement(Object tgtParent, Object srcElement, String name, boolean recursive)
			throws CopyElementException {
		return null;
	}

	public void removeElement(Object node) {
	}
}
