// Minimal stand-in for the JET2 runtime (org.eclipse.jet is not served on Maven Central), written from its callers.
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

/**
 * A tag at run time. Compiled templates call setRuntimeParent, setTagInfo, doStart; then, while
 * okToProcessBody, write the body and call handleBodyContent with the writer the body went to; then doEnd.
 */
public interface RuntimeTagElement {

	void setRuntimeParent(RuntimeTagElement parent);

	void setTagInfo(TagInfo tagInfo);

	void doStart(JET2Context context, JET2Writer out);

	boolean okToProcessBody();

	void handleBodyContent(JET2Writer bodyContent);

	void doEnd();
}
