package org.zenlevik.core.generation.jet;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.apache.commons.beanutils.PropertyUtils;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.xpath.inspector.ExpandedName;
import org.eclipse.jet.xpath.inspector.IElementInspector;
import org.eclipse.jet.xpath.inspector.INodeInspectorExtension1;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.Field;

/**
 * JET XPath inspector for model objects and beans: the child step "name" and the attribute step "@name" both
 * read the JavaBean property of that name (a collection or array gives its elements as children), except that
 * a field's "@type" is the primitive type of its data type; a core's string value is its name, any other
 * object's its toString().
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
		if (node instanceof Field && "type".equals(nameTestExpandedName.getLocalPart())) { //$NON-NLS-1$
			Field field = (Field) node;
			return field.getDataType() == null ? null : field.getDataType().getType();
		}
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
}
