/*
 * Inserts a configured text into a method of an existing Java source file in the project mapped to
 * a category. The package, file, method, text and check text are read from descriptor attributes.
 * Each is expanded through the snippet registry when it is not blank. The source file is located
 * at the path of the context's Java artifact type, followed by the package as folders and then the
 * file name. Injection errors are printed and not thrown. The project and the Java artifact type
 * are resolved once and cached.
 */
package org.zenlevik.core.generate.generator.file;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.specs.ArtifactType;
import org.zenlevik.integration.java.generation.util.ZenlevikJavaSourceFile;

public class JavaFileInjector extends AbstractGenerator {

	/**
	 * Category project, cached after the first getProject call.
	 */
	private IProject theProject = null;
	/**
	 * Java artifact type from the generation context, cached after first use.
	 */
	private ArtifactType javaArtifactType = null;

	@Override
	public void generate(IGenerationContext context) {
		String javaPackage = getPackage();
		String textToInject = getTextToInject();
		String methodName = getMethodName();
		String fileName = getFileName();
		String checkExistsText = getCheckExistsText();
		ZenlevikJavaSourceFile jsf = getFile(javaPackage, fileName);
		if (jsf == null) {
			return;
		}

		try {
			
			// The insertion position comes from getBegginging, which defaults to true. The check
			// text is passed through as resolved.
			jsf.injectTextIntoMethod(methodName, null, textToInject, getBegginging(), checkExistsText);
		} catch (Exception e) {
			// Failures are printed and swallowed, so generate returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * Maps the category (default "web") to a project name, which must name an existing workspace
	 * project, or a RuntimeException is thrown.
	 */
	protected IProject getProject() {
		if (theProject == null) {
			ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
			String projectName = configurableGenerationContext.getProjectForCategory(getCategory());
			if (projectName == null || projectName.length() == 0) {
				throw new RuntimeException("Unable to find web project for project: "
						+ GeneratorUtils.getProject(getContext(), this).getName());
			}

			theProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);

			if (theProject == null || !theProject.exists()) {
				throw new RuntimeException("Web project: " + projectName + " does not exist.");
			}
		}

		return theProject;
	}

	protected ArtifactType getJavaArtifactType() {
		if (javaArtifactType == null) {
			ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
			this.javaArtifactType = configurableGenerationContext.getJavaType();
		}

		return javaArtifactType;
	}

	protected ZenlevikJavaSourceFile getFile(String packageName, String fileName) {
		IPath javaSrcPath = getConfigurableGenerationContext().getPathForType(getJavaArtifactType());
		// Package dots become folders, e.g. "com.example.web" becomes "com/example/web".
		IPath packagePath = new Path(packageName.replace(".", "/"));
		// Example: a source path "src", the package above and "App.java" give
		// "src/com/example/web/App.java" in the category project.
		IFile srcFile = getProject().getFile(javaSrcPath.append(packagePath).append(new Path(fileName)));
		return new ZenlevikJavaSourceFile(srcFile);
	}

	protected String getTextToInject() {
		String textToInject = getDescriptor().getAttribute("textToInject");
		if (!StringUtils.isBlank(textToInject)) {
			// A blank attribute is returned as read, so null or whitespace reaches the injector
			// unchanged.
			textToInject = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, textToInject);
		}
		return textToInject;
	}

	protected String getPackage() {
		String packageName = getDescriptor().getAttribute("package");
		if (!StringUtils.isBlank(packageName)) {
			packageName = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, packageName);
		}
		return packageName;
	}

	protected String getFileName() {
		String file = getDescriptor().getAttribute("file");
		if (!StringUtils.isBlank(file)) {
			file = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, file);
		}
		return file;
	}

	protected String getMethodName() {
		String method = getDescriptor().getAttribute("method");
		if (!StringUtils.isBlank(method)) {
			method = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, method);
		}
		return method;
	}

	protected boolean getBegginging() {
		String begginingAttribute = getDescriptor().getAttribute("beginning");
		// A missing attribute means true; any value other than a case-insensitive "true" means
		// false.
		return begginingAttribute == null ? true : Boolean.parseBoolean(begginingAttribute);
	}

	protected String getCategory() {
		String category = getDescriptor().getAttribute("category");
		// Only an absent attribute falls back to "web"; an empty value is kept.
		if (category == null) {
			category = "web";
		}
		return category;
	}

	public String getCheckExistsText(){
		String existsText = getDescriptor().getAttribute("checkExistsText");
		if (!StringUtils.isBlank(existsText)) {
			// Like the other attributes, the check text is expanded only when non-blank.
			existsText = SnippetRegistry.getInstance().getTextAttribute(getContext(), this, existsText);
		}
		return existsText;
	}
}
