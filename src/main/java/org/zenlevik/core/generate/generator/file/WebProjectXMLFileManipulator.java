package org.zenlevik.core.generate.generator.file;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.w3c.dom.Document;

/**
 * Base of the generators that change an XML file of the web project: the subclass parses the target file,
 * changes its DOM and writes back the document text.
 */
public abstract class WebProjectXMLFileManipulator extends AbstractGenerator {

	/**
	 * Path of the target file under the web content folder when the descriptor names none.
	 */
	private static final String DEFAULT_TARGET_PATH = "WEB-INF/web.xml"; //$NON-NLS-1$

	/**
	 * The file at the descriptor's targetPath (a snippet; WEB-INF/web.xml by default) under the web content
	 * folder of the web category's project. The handle may name a missing file.
	 */
	protected IFile getTargetFile() {
		ConfigurableGenerationContext configuration = getConfigurableGenerationContext();
		String projectName = configuration.getProjectForCategory(configuration.getWebCategory());
		if (projectName == null || projectName.length() == 0) {
			throw new RuntimeException("Unable to find the web project."); //$NON-NLS-1$
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		IPath webFolder = configuration.getPathForType(configuration.getWebType());
		String targetPath = getDescriptor().getAttribute("targetPath"); //$NON-NLS-1$
		if (targetPath == null || targetPath.length() == 0) {
			targetPath = DEFAULT_TARGET_PATH;
		} else {
			targetPath = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, targetPath);
		}
		return project.getFile(webFolder.append(targetPath));
	}

	/**
	 * The document as XML text: a declaration with the document's encoding (UTF-8 by default), then its nodes
	 * as they are (no DOCTYPE is written).
	 */
	protected String getDocumentText(Document document) throws TransformerException {
		String encoding = document.getXmlEncoding() != null ? document.getXmlEncoding() : "UTF-8"; //$NON-NLS-1$
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
		transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
		StringWriter text = new StringWriter();
		text.write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>" + System.lineSeparator()); //$NON-NLS-1$ //$NON-NLS-2$
		transformer.transform(new DOMSource(document), new StreamResult(text));
		return text.toString();
	}
}
