// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import java.util.ArrayList;
import java.util.List;

/**
 * A writer that keeps everything written in memory.
 */
public class BodyContentWriter implements JET2Writer {

	private final StringBuilder content = new StringBuilder();
	private final List<IWriterListener> listeners = new ArrayList<IWriterListener>();

	public void write(String text) {
		content.append(text);
	}

	/**
	 * A fresh, empty buffer; its text reaches this writer only when a tag copies it.
	 */
	public JET2Writer newNestedContentWriter() {
		return new BodyContentWriter();
	}

	public String getContent() {
		return content.toString();
	}

	public void addEventListener(IWriterListener listener) {
		listeners.add(listener);
	}

	public IWriterListener[] getEventListeners() {
		return listeners.toArray(new IWriterListener[listeners.size()]);
	}
}
