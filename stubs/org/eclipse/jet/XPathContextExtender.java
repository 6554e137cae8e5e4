// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.jet.taglib.JET2TagException;

/**
 * XPath over a context: variables are the context's, and the functions
 * are the core ones (string, concat, lower-case) plus those added here. Values are node lists
 * (java.util.List), String, Double or Boolean. The supported subset is described in XPathEvaluator.
 */
public class XPathContextExtender {

	private final JET2Context context;
	private final Map<String, Function<Object[], Object>> customFunctions = new HashMap<String, Function<Object[], Object>>();

	private XPathContextExtender(JET2Context context) {
		this.context = context;
	}

	/**
	 * The extender of the context, created on first use.
	 */
	public static XPathContextExtender getInstance(JET2Context context) {
		XPathContextExtender extender = (XPathContextExtender) context.getExtender(XPathContextExtender.class);
		if (extender == null) {
			extender = new XPathContextExtender(context);
			context.setExtender(XPathContextExtender.class, extender);
		}
		return extender;
	}

	public void addCustomFunctions(Map<String, Function<Object[], Object>> functions) {
		customFunctions.putAll(functions);
	}

	public Object resolve(String xpath) {
		return new XPathEvaluator(xpath, context, customFunctions).evaluate();
	}

	public String resolveAsString(String xpath) {
		return XPathEvaluator.string(resolve(xpath));
	}

	public boolean resolveTest(String xpath) {
		return XPathEvaluator.bool(resolve(xpath));
	}

	@SuppressWarnings("unchecked")
	public List<Object> resolveAsNodes(String xpath) {
		Object value = resolve(xpath);
		if (!(value instanceof List)) {
			throw new JET2TagException("Not a node set: " + xpath); //$NON-NLS-1$
		}
		return (List<Object>) value;
	}
}
