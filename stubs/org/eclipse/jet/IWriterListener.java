// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet;

import org.eclipse.jet.taglib.JET2TagException;

/**
 * Told when the text of a writer is complete (the target file may be null when nothing is committed).
 */
public interface IWriterListener {

	void finalizeContent(JET2Writer writer, Object committedFile) throws JET2TagException;
}
