/*
 * Serves one precompiled JET template and returns null for every other path. For
 * "templates/operationBody.jet" it writes "return ", then the value the c:get tag selects with
 * $model/@returns, then ";".
 */
package org.zenlevik.core.generate.service;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * The JET template loader of the service test bundle: templates/operationBody.jet, an operation body
 * "return &lt;c:get select="$model/@returns"/&gt;;" as JET would compile it.
 */
public class ServiceTemplateLoader implements JET2TemplateLoader {

	public JET2Template getTemplate(String templatePath) {
		return "templates/operationBody.jet".equals(templatePath) ? new OperationBodyTemplate() : null;
	}

	static class OperationBodyTemplate implements JET2Template {
		private static final TagInfo _td_c_get_1_8 = new TagInfo("c:get", 1, 8, new String[] { "select" }, new String[] { "$model/@returns" });

		public void generate(JET2Context context, JET2Writer out) {
			out.write("return ");
			// The tag comes from the context's tag factory under the control tags library. It has
			// no parent tag, and its info is set before doStart writes the selected value between
			// the two literals.
			RuntimeTagElement _jettag_c_get_1_8 = context.getTagFactory().createRuntimeTag("org.eclipse.jet.controlTags", "get", "c:get", _td_c_get_1_8);
			_jettag_c_get_1_8.setRuntimeParent(null);
			_jettag_c_get_1_8.setTagInfo(_td_c_get_1_8);
			_jettag_c_get_1_8.doStart(context, out);
			_jettag_c_get_1_8.doEnd();
			out.write(";");
		}
	}
}
