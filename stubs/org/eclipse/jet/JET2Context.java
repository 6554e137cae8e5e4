// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jet.taglib.TagFactory;

/**
 * State of one template run: the variables ($name in XPath), the tag factory, and the extenders attached to
 * this run (XPath, transform).
 */
public class JET2Context {

	private final Map<String, Object> variables = new HashMap<String, Object>();
	private final Map<Class<?>, Object> extenders = new HashMap<Class<?>, Object>();
	private final TagFactory tagFactory = new TagFactory();

	/**
	 * The variables are copied; later changes on either side are not shared. The source (the context node of
	 * relative paths) is not kept: the templates' paths all start at a variable.
	 */
	public JET2Context(Object source, Map<String, ?> variables) {
		if (variables != null) {
			this.variables.putAll(variables);
		}
	}

	/**
	 * Null when the variable is not set.
	 */
	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	public boolean hasVariable(String name) {
		return variables.containsKey(name);
	}

	public void removeVariable(String name) {
		variables.remove(name);
	}

	public TagFactory getTagFactory() {
		return tagFactory;
	}

	/**
	 * The extender of the given kind attached to this context, or null.
	 */
	public Object getExtender(Class<?> kind) {
		return extenders.get(kind);
	}

	/**
	 * Attaches an extender of the given kind; null detaches it.
	 */
	public void setExtender(Class<?> kind, Object extender) {
		if (extender == null) {
			extenders.remove(kind);
		} else {
			extenders.put(kind, extender);
		}
	}
}
