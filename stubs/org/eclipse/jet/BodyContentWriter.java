// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

/**
 * A writer that keeps everything written in memory.
 */
public class BodyContentWriter implements JET2Writer {

	private final StringBuilder content = new StringBuilder();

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

	/**
	 * None: no tag of the templates listens to its writer.
	 */
	public IWriterListener[] getEventListeners() {
		return new IWriterListener[0];
	}
}
