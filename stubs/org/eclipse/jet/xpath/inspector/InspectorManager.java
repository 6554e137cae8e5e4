// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.xpath.inspector;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which inspector the XPath evaluator uses for an object: the one registered for the object's class, its
 * nearest superclass, or else the first of its interfaces (breadth first) that has one.
 */
public final class InspectorManager {

	private static final InspectorManager INSTANCE = new InspectorManager();

	private final Map<Class<?>, INodeInspector> registered = new HashMap<Class<?>, INodeInspector>();
	private final Map<Class<?>, Optional<INodeInspector>> resolved = new ConcurrentHashMap<Class<?>, Optional<INodeInspector>>();

	private InspectorManager() {
	}

	public static InspectorManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Creates one inspector (public no-argument constructor) for all the classes; a later registration for
	 * the same class replaces an earlier one.
	 */
	public synchronized void registerInspector(Class<?>[] classes, Class<? extends INodeInspector> inspectorClass) {
		INodeInspector inspector;
		try {
			inspector = inspectorClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create inspector " + inspectorClass.getName(), e); //$NON-NLS-1$
		}
		for (Class<?> c : classes) {
			registered.put(c, inspector);
		}
		resolved.clear();
	}

	/**
	 * Null when no inspector applies (or node is null).
	 */
	public INodeInspector getInspector(Object node) {
		if (node == null) {
			return null;
		}
		Optional<INodeInspector> inspector = resolved.get(node.getClass());
		if (inspector == null) {
			inspector = Optional.ofNullable(find(node.getClass()));
			resolved.put(node.getClass(), inspector);
		}
		return inspector.orElse(null);
	}

	private synchronized INodeInspector find(Class<?> type) {
		Deque<Class<?>> interfaces = new ArrayDeque<Class<?>>();
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			if (registered.containsKey(c)) {
				return registered.get(c);
			}
			for (Class<?> i : c.getInterfaces()) {
				interfaces.add(i);
			}
		}
		while (!interfaces.isEmpty()) {
			Class<?> i = interfaces.poll();
			if (registered.containsKey(i)) {
				return registered.get(i);
			}
			for (Class<?> s : i.getInterfaces()) {
				interfaces.add(s);
			}
		}
		return null;
	}
}
