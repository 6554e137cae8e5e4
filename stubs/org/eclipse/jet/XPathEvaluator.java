// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.beanutils.PropertyUtils;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.xpath.inspector.ExpandedName;
import org.eclipse.jet.xpath.inspector.IElementInspector;
import org.eclipse.jet.xpath.inspector.INodeInspector;
import org.eclipse.jet.xpath.inspector.INodeInspectorExtension1;
import org.eclipse.jet.xpath.inspector.InspectorManager;

/**
 * Evaluates one expression of the XPath 1.0 subset the templates use: $variables, literals ('x'), numbers,
 * paths of child steps (name) and attribute steps (@name) from a variable or a function result, function
 * calls, + and the comparisons = and &gt; with XPath 1.0 rules. A step on a node goes through the node's
 * inspector (InspectorManager), else through a JavaBean getter; a Collection or array reached by a step is
 * flattened into its elements.
 */
final class XPathEvaluator {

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
		Object value = comparison();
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
				tokens.add(xpath.substring(start, end));
				i = end + 1;
				continue;
			} else if (Character.isDigit(c)) {
				while (i < xpath.length() && (Character.isDigit(xpath.charAt(i)) || xpath.charAt(i) == '.')) {
					i++;
				}
			} else if (Character.isLetter(c)) {
				while (i < xpath.length() && (Character.isLetterOrDigit(xpath.charAt(i)) || "_-.".indexOf(xpath.charAt(i)) >= 0)) { //$NON-NLS-1$
					i++;
				}
			} else if ("=>+/@$(),".indexOf(c) >= 0) { //$NON-NLS-1$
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

	private String name() {
		String token = peek();
		if (token.isEmpty() || !Character.isLetter(token.charAt(0))) {
			throw error("expected a name" + (token.isEmpty() ? " at end" : " before " + token)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		position++;
		return token;
	}

	// ---- grammar: comparison := sum (('=' | '>') sum)*, sum := path ('+' path)*

	private Object comparison() {
		Object left = sum();
		while (peek().equals("=") || peek().equals(">")) { //$NON-NLS-1$ //$NON-NLS-2$
			String op = tokens.get(position++);
			left = compare(left, sum(), op);
		}
		return left;
	}

	private Object sum() {
		Object left = path();
		while (accept("+")) { //$NON-NLS-1$
			left = number(left) + number(path());
		}
		return left;
	}

	private Object path() {
		Object value = primary();
		while (accept("/")) { //$NON-NLS-1$
			if (!(value instanceof List)) {
				throw error("a path step needs a node set, not " + string(value)); //$NON-NLS-1$
			}
			value = step((List<?>) value);
		}
		return value;
	}

	private Object primary() {
		String token = peek();
		if (token.isEmpty()) {
			throw error("unexpected end"); //$NON-NLS-1$
		}
		position++;
		if (token.equals("$")) { //$NON-NLS-1$
			String name = name();
			if (!context.hasVariable(name)) {
				throw error("variable $" + name + " is not set"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return fromJava(context.getVariable(name));
		} else if (token.startsWith("'") || token.startsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			return token.substring(1);
		} else if (Character.isDigit(token.charAt(0))) {
			try {
				return Double.valueOf(token);
			} catch (NumberFormatException e) {
				throw error("bad number " + token); //$NON-NLS-1$
			}
		}
		position--;
		String function = name();
		expect("("); //$NON-NLS-1$
		List<Object> args = new ArrayList<Object>();
		if (!accept(")")) { //$NON-NLS-1$
			do {
				args.add(comparison());
			} while (accept(",")); //$NON-NLS-1$
			expect(")"); //$NON-NLS-1$
		}
		return call(function, args);
	}

	private Object call(String function, List<Object> args) {
		switch (function) {
		case "string": //$NON-NLS-1$
		case "lower-case": //$NON-NLS-1$
			if (args.size() != 1) {
				break;
			}
			return function.equals("string") ? string(args.get(0)) : string(args.get(0)).toLowerCase(); //$NON-NLS-1$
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
	 * The JavaBean property of a node without inspector; null when there is none.
	 */
	private static Object property(Object node, String name) {
		try {
			return PropertyUtils.isReadable(node, name) ? PropertyUtils.getSimpleProperty(node, name) : null;
		} catch (ReflectiveOperationException e) {
			throw new JET2TagException("Cannot read " + name + " of " + node.getClass().getName(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	static String string(Object value) {
		if (value instanceof List) {
			List<?> nodes = (List<?>) value;
			return nodes.isEmpty() ? "" : nodeString(nodes.get(0)); //$NON-NLS-1$
		} else if (value instanceof Double) {
			return BigDecimal.valueOf((Double) value).stripTrailingZeros().toPlainString();
		}
		return String.valueOf(value);
	}

	/**
	 * A String is its own value; otherwise the node's inspector decides, else toString().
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
		return node.toString();
	}

	static boolean bool(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		} else if (value instanceof List) {
			return !((List<?>) value).isEmpty();
		}
		return !string(value).isEmpty();
	}

	private static double number(Object value) {
		if (value instanceof Double) {
			return (Double) value;
		}
		try {
			return Double.parseDouble(string(value).trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/**
	 * XPath 1.0: a node set compares true when some node's string value does; = compares as numbers when a
	 * side is a number, else as strings; &gt; compares as numbers.
	 */
	private static boolean compare(Object left, Object right, String op) {
		if (left instanceof List) {
			for (Object node : (List<?>) left) {
				if (compare(nodeString(node), right, op)) {
					return true;
				}
			}
			return false;
		} else if (right instanceof List) {
			for (Object node : (List<?>) right) {
				if (compare(left, nodeString(node), op)) {
					return true;
				}
			}
			return false;
		} else if (op.equals(">")) { //$NON-NLS-1$
			return number(left) > number(right);
		} else if (left instanceof Double || right instanceof Double) {
			return number(left) == number(right);
		}
		return string(left).equals(string(right));
	}
}
