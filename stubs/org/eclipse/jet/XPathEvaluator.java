// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.xpath.inspector.ExpandedName;
import org.eclipse.jet.xpath.inspector.IElementInspector;
import org.eclipse.jet.xpath.inspector.INodeInspector;
import org.eclipse.jet.xpath.inspector.INodeInspectorExtension1;
import org.eclipse.jet.xpath.inspector.InspectorManager;

/**
 * Evaluates one expression of the XPath 1.0 subset the templates use: $variables, literals ('x' or "x"),
 * numbers, paths of child steps (name) and attribute steps (@name) from a variable, a function result or the
 * context's source, function calls, + and -, and = != &lt; &gt; &lt;= &gt;= with XPath 1.0 comparison rules.
 * A step on a node goes through the node's inspector (InspectorManager), else through a Map key or a
 * JavaBean getter; a Collection or array reached by a step is flattened into its elements.
 */
final class XPathEvaluator {

	private static final Map<Class<?>, Map<String, Method>> GETTERS = new ConcurrentHashMap<Class<?>, Map<String, Method>>();

	private final String xpath;
	private final JET2Context context;
	private final Map<String, Function<Object[], Object>> customFunctions;
	private final List<String> tokens = new ArrayList<String>();
	private int position;

	XPathEvaluator(String xpath, JET2Context context, Map<String, Function<Object[], Object>> customFunctions) {
		this.xpath = xpath;
		this.context = context;
		this.customFunctions = customFunctions;
		tokenize();
	}

	Object evaluate() {
		Object value = equality();
		if (position < tokens.size()) {
			throw error("unexpected " + tokens.get(position)); //$NON-NLS-1$
		}
		return value;
	}

	// ---- tokens: literals keep their opening quote as marker; names may contain - and .

	private void tokenize() {
		int i = 0;
		while (i < xpath.length()) {
			char c = xpath.charAt(i);
			int start = i;
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			} else if (c == '\'' || c == '"') {
				int end = xpath.indexOf(c, i + 1);
				if (end < 0) {
					throw error("unterminated literal"); //$NON-NLS-1$
				}
				i = end + 1;
				tokens.add(xpath.substring(start, end));
				continue;
			} else if (Character.isDigit(c)) {
				while (i < xpath.length() && (Character.isDigit(xpath.charAt(i)) || xpath.charAt(i) == '.')) {
					i++;
				}
			} else if (Character.isLetter(c) || c == '_') {
				while (i < xpath.length() && (Character.isLetterOrDigit(xpath.charAt(i)) || "_-.".indexOf(xpath.charAt(i)) >= 0)) {
					i++;
				}
			} else if ((c == '!' || c == '<' || c == '>') && xpath.startsWith("=", i + 1)) { //$NON-NLS-1$
				i += 2;
			} else if ("=<>+-/@$(),".indexOf(c) >= 0) { //$NON-NLS-1$
				i++;
			} else {
				throw error("unexpected '" + c + "' at " + i); //$NON-NLS-1$ //$NON-NLS-2$
			}
			tokens.add(xpath.substring(start, i));
		}
	}

	private String peek() {
		return position < tokens.size() ? tokens.get(position) : ""; //$NON-NLS-1$
	}

	private boolean accept(String token) {
		if (peek().equals(token)) {
			position++;
			return true;
		}
		return false;
	}

	private void expect(String token) {
		if (!accept(token)) {
			throw error("expected " + token + (position < tokens.size() ? " before " + peek() : " at end")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	private static boolean isName(String token) {
		return !token.isEmpty() && (Character.isLetter(token.charAt(0)) || token.charAt(0) == '_');
	}

	private String name() {
		String token = peek();
		if (!isName(token)) {
			throw error("expected a name" + (token.isEmpty() ? " at end" : " before " + token)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		position++;
		return token;
	}

	// ---- grammar

	private Object equality() {
		Object left = relational();
		while (peek().equals("=") || peek().equals("!=")) { //$NON-NLS-1$ //$NON-NLS-2$
			String op = tokens.get(position++);
			left = compare(left, relational(), op);
		}
		return left;
	}

	private Object relational() {
		Object left = additive();
		while (peek().equals("<") || peek().equals(">") || peek().equals("<=") || peek().equals(">=")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			String op = tokens.get(position++);
			left = compare(left, additive(), op);
		}
		return left;
	}

	private Object additive() {
		Object left = path();
		while (peek().equals("+") || peek().equals("-")) { //$NON-NLS-1$ //$NON-NLS-2$
			boolean plus = tokens.get(position++).equals("+"); //$NON-NLS-1$
			double right = number(path());
			left = plus ? number(left) + right : number(left) - right;
		}
		return left;
	}

	private Object path() {
		String token = peek();
		Object value;
		if (token.equals("$") || token.equals("(") || token.startsWith("'") || token.startsWith("\"") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| (!token.isEmpty() && Character.isDigit(token.charAt(0)))
				|| (isName(token) && position + 1 < tokens.size() && tokens.get(position + 1).equals("("))) { //$NON-NLS-1$
			value = primary();
		} else {
			value = step(contextNodes());
		}
		while (accept("/")) { //$NON-NLS-1$
			if (!(value instanceof List)) {
				throw error("a path step needs a node set, not " + string(value)); //$NON-NLS-1$
			}
			value = step((List<?>) value);
		}
		return value;
	}

	private Object primary() {
		String token = tokens.get(position++);
		if (token.equals("$")) { //$NON-NLS-1$
			String name = name();
			if (!context.hasVariable(name)) {
				throw error("variable $" + name + " is not set"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return fromJava(context.getVariable(name));
		} else if (token.equals("(")) { //$NON-NLS-1$
			Object value = equality();
			expect(")"); //$NON-NLS-1$
			return value;
		} else if (token.startsWith("'") || token.startsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			return token.substring(1);
		} else if (Character.isDigit(token.charAt(0))) {
			try {
				return Double.valueOf(token);
			} catch (NumberFormatException e) {
				throw error("bad number " + token); //$NON-NLS-1$
			}
		}
		expect("("); //$NON-NLS-1$
		List<Object> args = new ArrayList<Object>();
		if (!accept(")")) { //$NON-NLS-1$
			do {
				args.add(equality());
			} while (accept(",")); //$NON-NLS-1$
			expect(")"); //$NON-NLS-1$
		}
		return call(token, args);
	}

	private Object call(String function, List<Object> args) {
		switch (function) {
		case "string": //$NON-NLS-1$
			if (args.size() > 1) {
				break;
			}
			return string(args.isEmpty() ? contextNodes() : args.get(0));
		case "lower-case": //$NON-NLS-1$
			if (args.size() != 1) {
				break;
			}
			return string(args.get(0)).toLowerCase();
		case "concat": //$NON-NLS-1$
			if (args.size() < 2) {
				break;
			}
			StringBuilder result = new StringBuilder();
			for (Object arg : args) {
				result.append(string(arg));
			}
			return result.toString();
		default:
			Function<Object[], Object> custom = customFunctions.get(function);
			if (custom == null) {
				throw error("unknown function " + function); //$NON-NLS-1$
			}
			return fromJava(custom.apply(args.toArray()));
		}
		throw error("wrong number of arguments for " + function); //$NON-NLS-1$
	}

	private List<Object> contextNodes() {
		return nodes(context.getSource());
	}

	private List<Object> step(List<?> nodes) {
		boolean attribute = accept("@"); //$NON-NLS-1$
		ExpandedName name = new ExpandedName(name());
		List<Object> result = new ArrayList<Object>();
		for (Object node : nodes) {
			INodeInspector inspector = InspectorManager.getInstance().getInspector(node);
			if (attribute && inspector instanceof IElementInspector) {
				add(result, ((IElementInspector) inspector).getNamedAttribute(node, name), false);
			} else if (!attribute && inspector instanceof INodeInspectorExtension1) {
				add(result, ((INodeInspectorExtension1) inspector).getNamedChildren(node, name), true);
			} else if (!attribute && inspector != null) {
				Object[] children = inspector.getChildren(node);
				for (int i = 0; children != null && i < children.length; i++) {
					if (inspector.testExpandedName(children[i], name)) {
						result.add(children[i]);
					}
				}
			} else {
				add(result, property(node, name.getLocalPart()), !attribute);
			}
		}
		return result;
	}

	// ---- values

	private JET2TagException error(String message) {
		return new JET2TagException("XPath " + xpath + ": " + message); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A Java value as XPath value: String, Boolean and numbers (as Double) stay scalars, null is the empty
	 * node set, a Collection or array is the node set of its elements, any other object a node set of one.
	 */
	private static Object fromJava(Object value) {
		if (value instanceof String || value instanceof Boolean || value instanceof Double) {
			return value;
		} else if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		return nodes(value);
	}

	private static List<Object> nodes(Object value) {
		List<Object> nodes = new ArrayList<Object>();
		add(nodes, value, true);
		return nodes;
	}

	private static void add(List<Object> nodes, Object value, boolean flatten) {
		if (value == null) {
			return;
		} else if (flatten && value instanceof Collection) {
			for (Object element : (Collection<?>) value) {
				add(nodes, element, false);
			}
		} else if (flatten && value instanceof Object[]) {
			for (Object element : (Object[]) value) {
				add(nodes, element, false);
			}
		} else {
			nodes.add(value);
		}
	}

	/**
	 * A Map entry or JavaBean property (getX, isX) of a node without inspector; null when there is none.
	 */
	private static Object property(Object node, String name) {
		if (node instanceof Map) {
			return ((Map<?, ?>) node).get(name);
		}
		Method getter = getters(node.getClass()).get(name);
		if (getter == null) {
			return null;
		}
		try {
			return getter.invoke(node);
		} catch (IllegalAccessException e) {
			throw new JET2TagException("Cannot read " + name + " of " + node.getClass().getName(), e); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (InvocationTargetException e) {
			throw new JET2TagException("Cannot read " + name + " of " + node.getClass().getName(), e.getCause()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static Map<String, Method> getters(Class<?> type) {
		Map<String, Method> getters = GETTERS.get(type);
		if (getters == null) {
			getters = new HashMap<String, Method>();
			try {
				for (PropertyDescriptor property : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
					if (property.getReadMethod() != null) {
						getters.put(property.getName(), property.getReadMethod());
					}
				}
			} catch (IntrospectionException e) {
				throw new JET2TagException("Cannot introspect " + type.getName(), e); //$NON-NLS-1$
			}
			for (Method method : type.getMethods()) {
				if (method.getName().startsWith("is") && method.getName().length() > 2 //$NON-NLS-1$
						&& method.getParameterCount() == 0 && method.getReturnType() == Boolean.class) {
					getters.putIfAbsent(Introspector.decapitalize(method.getName().substring(2)), method);
				}
			}
			if (!Modifier.isPublic(type.getModifiers())) {
				for (Method method : getters.values()) {
					method.trySetAccessible();
				}
			}
			GETTERS.put(type, getters);
		}
		return getters;
	}

	static String string(Object value) {
		if (value instanceof List) {
			List<?> nodes = (List<?>) value;
			return nodes.isEmpty() ? "" : nodeString(nodes.get(0)); //$NON-NLS-1$
		} else if (value instanceof Double) {
			double d = (Double) value;
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				return Double.toString(d);
			}
			return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
		}
		return String.valueOf(value);
	}

	/**
	 * A String is its own value; otherwise the node's inspector decides, else numbers are formatted as XPath
	 * numbers and other objects give toString().
	 */
	private static String nodeString(Object node) {
		if (node instanceof String) {
			return (String) node;
		}
		INodeInspector inspector = InspectorManager.getInstance().getInspector(node);
		if (inspector != null) {
			String value = inspector.stringValueOf(node);
			return value == null ? "" : value; //$NON-NLS-1$
		}
		return node instanceof Number ? string(((Number) node).doubleValue()) : node.toString();
	}

	static boolean bool(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		} else if (value instanceof Double) {
			double d = (Double) value;
			return d != 0 && !Double.isNaN(d);
		} else if (value instanceof List) {
			return !((List<?>) value).isEmpty();
		}
		return !((String) value).isEmpty();
	}

	private static double number(Object value) {
		if (value instanceof Double) {
			return (Double) value;
		} else if (value instanceof Boolean) {
			return (Boolean) value ? 1 : 0;
		}
		try {
			return Double.parseDouble(string(value).trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/**
	 * XPath 1.0: a node set compares true when some node's string value does (against a boolean, the set's
	 * own boolean is compared); = and != compare as booleans, else numbers, else strings; &lt; &gt; &lt;= &gt;= as
	 * numbers.
	 */
	private static boolean compare(Object left, Object right, String op) {
		if (left instanceof List && !(right instanceof Boolean)) {
			for (Object node : (List<?>) left) {
				if (compare(nodeString(node), right, op)) {
					return true;
				}
			}
			return false;
		} else if (right instanceof List && !(left instanceof Boolean)) {
			for (Object node : (List<?>) right) {
				if (compare(left, nodeString(node), op)) {
					return true;
				}
			}
			return false;
		}
		if (op.equals("=") || op.equals("!=")) { //$NON-NLS-1$ //$NON-NLS-2$
			boolean equal;
			if (left instanceof Boolean || right instanceof Boolean) {
				equal = bool(left) == bool(right);
			} else if (left instanceof Double || right instanceof Double) {
				equal = number(left) == number(right);
			} else {
				equal = left.equals(right);
			}
			return equal == op.equals("="); //$NON-NLS-1$
		}
		double l = number(left);
		double r = number(right);
		switch (op) {
		case "<": return l < r; //$NON-NLS-1$
		case ">": return l > r; //$NON-NLS-1$
		case "<=": return l <= r; //$NON-NLS-1$
		default: return l >= r;
		}
	}
}
