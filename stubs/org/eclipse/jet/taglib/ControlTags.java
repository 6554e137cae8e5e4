// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.taglib;

import java.util.List;

import org.eclipse.jet.BodyContentWriter;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.XPathContextExtender;

/**
 * The control tags the templates use: get, iterate, if, choose, when, otherwise, setVariable. Attributes
 * are XPath expressions (select, test), except var which names a variable.
 */
final class ControlTags {

	private ControlTags() {
	}

	/**
	 * Null for a tag name this library lacks.
	 */
	static RuntimeTagElement create(String name) {
		switch (name) {
		case "get": return new Get(); //$NON-NLS-1$
		case "iterate": return new Iterate(); //$NON-NLS-1$
		case "if": return new If(); //$NON-NLS-1$
		case "choose": return new Choose(); //$NON-NLS-1$
		case "when": return new When(); //$NON-NLS-1$
		case "otherwise": return new Otherwise(); //$NON-NLS-1$
		case "setVariable": return new SetVariable(); //$NON-NLS-1$
		default: return null;
		}
	}

	/**
	 * Common life cycle: the body is processed while bodyPending; each handleBodyContent first copies a
	 * nested body writer into the tag's own writer, then calls next().
	 */
	private abstract static class Tag implements RuntimeTagElement {

		RuntimeTagElement parent;
		TagInfo tagInfo;
		JET2Context context;
		JET2Writer out;
		boolean bodyPending;

		public void setRuntimeParent(RuntimeTagElement parent) {
			this.parent = parent;
		}

		public void setTagInfo(TagInfo tagInfo) {
			this.tagInfo = tagInfo;
		}

		public void doStart(JET2Context context, JET2Writer out) {
			this.context = context;
			this.out = out;
			try {
				start();
			} catch (JET2TagException e) {
				throw new JET2TagException(tagInfo + ": " + e.getMessage(), e); //$NON-NLS-1$
			}
		}

		abstract void start();

		public boolean okToProcessBody() {
			return bodyPending;
		}

		public void handleBodyContent(JET2Writer bodyContent) {
			if (bodyContent != out && bodyContent instanceof BodyContentWriter) {
				out.write(((BodyContentWriter) bodyContent).getContent());
			}
			next();
		}

		void next() {
			bodyPending = false;
		}

		public void doEnd() {
		}

		String attribute(String name) {
			String value = tagInfo.getAttribute(name);
			if (value == null) {
				throw new JET2TagException("missing attribute " + name); //$NON-NLS-1$
			}
			return value;
		}

		XPathContextExtender xpath() {
			return XPathContextExtender.getInstance(context);
		}

		boolean test() {
			return xpath().resolveTest(attribute("test")); //$NON-NLS-1$
		}

		Choose choose() {
			if (!(parent instanceof Choose)) {
				throw new JET2TagException("must be directly inside jet:choose"); //$NON-NLS-1$
			}
			return (Choose) parent;
		}
	}

	/**
	 * Writes the string value of select.
	 */
	private static final class Get extends Tag {

		void start() {
			out.write(xpath().resolveAsString(attribute("select"))); //$NON-NLS-1$
		}
	}

	/**
	 * Binds var to each node of select in turn and processes the body once per node. Afterwards var has its
	 * value from before the loop again (or is unset).
	 */
	private static final class Iterate extends Tag {

		private List<Object> nodes;
		private int index;
		private String var;
		private boolean hadValue;
		private Object previousValue;

		void start() {
			var = attribute("var"); //$NON-NLS-1$
			nodes = xpath().resolveAsNodes(attribute("select")); //$NON-NLS-1$
			hadValue = context.hasVariable(var);
			previousValue = context.getVariable(var);
			index = -1;
			next();
		}

		void next() {
			index++;
			bodyPending = index < nodes.size();
			if (bodyPending) {
				context.setVariable(var, nodes.get(index));
			}
		}

		public void doEnd() {
			if (hadValue) {
				context.setVariable(var, previousValue);
			} else {
				context.removeVariable(var);
			}
		}
	}

	/**
	 * Processes its body once when test is true.
	 */
	private static final class If extends Tag {

		void start() {
			bodyPending = test();
		}
	}

	/**
	 * Processes its body once; of the when/otherwise tags directly inside, only the first that applies
	 * processes its body.
	 */
	private static final class Choose extends Tag {

		boolean chosen;

		void start() {
			bodyPending = true;
		}
	}

	/**
	 * Processes its body when no earlier branch of its choose was taken and test is true (test is then not
	 * evaluated at all once a branch was taken).
	 */
	private static final class When extends Tag {

		void start() {
			Choose choose = choose();
			if (!choose.chosen && test()) {
				choose.chosen = true;
				bodyPending = true;
			}
		}
	}

	/**
	 * Processes its body when no earlier branch of its choose was taken.
	 */
	private static final class Otherwise extends Tag {

		void start() {
			Choose choose = choose();
			if (!choose.chosen) {
				choose.chosen = true;
				bodyPending = true;
			}
		}
	}

	/**
	 * Binds var to the value of select: a single node itself, several nodes as a list, or the string, number
	 * or boolean.
	 */
	private static final class SetVariable extends Tag {

		void start() {
			Object value = xpath().resolve(attribute("select")); //$NON-NLS-1$
			if (value instanceof List && ((List<?>) value).size() == 1) {
				value = ((List<?>) value).get(0);
			}
			context.setVariable(attribute("var"), value); //$NON-NLS-1$
		}
	}
}
