/*
 * Removes the DOCTYPE declaration from the target web.xml and rewrites the file. The file is left
 * as it is when it is absent or has no DOCTYPE.
 */
package org.zenlevik.core.generate.generator.file;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.eclipse.util.ResourceUtils;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class FixWebXMLVersionGenerator extends WebProjectXMLFileManipulator {

	public void generate(IGenerationContext context) {
		IFile webXMLFile = null;
		webXMLFile = this.getTargetFile();
		// A missing target file is silently skipped.
		if (webXMLFile.exists()) {
			try {
				DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities or DTDs while reading the file
				documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
						false);
				documentBuilderFactory.setExpandEntityReferences(false);
				DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
				// The file is parsed from its local file-system location.
				Document webXMLDocument = documentBuilder.parse(webXMLFile.getLocation().toFile());
				DocumentType dt = webXMLDocument.getDoctype();
				// The file is rewritten only when a DOCTYPE was present, so files without one are
				// not touched.
				if (dt != null) {
					webXMLDocument.removeChild(dt);
					// REPLACE lets the serialized document overwrite the existing resource.
					ResourceUtils.writeFile(webXMLFile, this.getDocumentText(webXMLDocument), IResource.REPLACE, null);
				}
			} catch (Exception e) {
				// Errors are printed and not rethrown, so generate returns normally even when the
				// file was not updated.
				System.err.println("Exception updating web.xml");
				e.printStackTrace();
			}
		}
	}
}
