package org.zenlevik.core.generate.templates;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;

/**
 * The JET template loader of this plug-in (its org.eclipse.jet.transform templateLoaderClass): maps the template
 * paths that descriptors name in their template attribute (templates/&lt;name&gt;.jet) to the templates of this
 * package.
 */
public class TemplateLoader implements JET2TemplateLoader {

	private static final Map<String, Supplier<JET2Template>> TEMPLATES = new HashMap<String, Supplier<JET2Template>>();

	static {
		TEMPLATES.put("templates/crudEdit.jet", CrudEditTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/crudList.jet", CrudListTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/crudMenuSegment.jet", CrudMenuSegmentTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/crudView.jet", CrudViewTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/jsp.jet", JspTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/nestedCrudEdit.jet", NestedCrudEditTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/nestedCrudView.jet", NestedCrudViewTemplate::new); //$NON-NLS-1$
		TEMPLATES.put("templates/resourceBundle.jet", ResourceBundleTemplate::new); //$NON-NLS-1$
	}

	/**
	 * @param templatePath The path, with or without a leading "/"
	 * @return A new instance of the template, or null for an unknown path
	 */
	public JET2Template getTemplate(String templatePath) {
		Supplier<JET2Template> template = TEMPLATES.get(templatePath.startsWith("/") ? templatePath.substring(1) : templatePath); //$NON-NLS-1$
		return template == null ? null : template.get();
	}
}
