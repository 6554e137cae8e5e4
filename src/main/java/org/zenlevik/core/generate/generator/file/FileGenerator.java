/*
 * Writes one workspace file for a generator descriptor, either by copying a source file or by
 * rendering text from getText. generate requires a non-empty name and skips an existing file when
 * overwriting is off. It then copies when a source location is set, and otherwise writes the
 * rendered text, optionally merged with the existing file through an IFileMerger. The target
 * location is built from three parts: the project mapped to the category, then the artifact path,
 * then the descriptor's "location". The file name is appended last. The three project fields are
 * filled lazily on first use and are never reset, so each instance resolves them once.
 */
package org.zenlevik.core.generate.generator.file;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.TextGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.DescriptorUtils;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generation.ArtifactDefinitionOverride;
import org.zenlevik.core.generation.IArtifactDefinition;
import org.zenlevik.core.generation.extension.ZenlevikGeneration;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;
import org.zenlevik.core.generation.specs.ArtifactType;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.impl.ProjectImpl;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.eclipse.util.ResourceUtils;

public abstract class FileGenerator extends TextGenerator {
	/**
	 * Target project resolved from the category; null until getProjectForCategory first runs.
	 */
	private IProject projectForCategory;
	/**
	 * Eclipse project adapted from the model project, cached after first lookup.
	 */
	private IProject eclipseModelProject;
	/**
	 * Model project found through GeneratorUtils, cached after first lookup.
	 */
	private Project zenlevikModelProject;

	/**
	 * Return the category in the configuration that the file should be generated
	 * to. N.B. If using the new Jet model for configuration the category should
	 * correspond to an Abstract name specified in the jet configuration model.
	 * 
	 * @return -- A Jet category
	 */
	protected abstract String getCategory();

	@Override
	public void generate(IGenerationContext context) {
		// A name is required because getFile appends it as the file's last path segment.
		String name = getName(context);
		if ((name == null || name.length() == 0)) {
			throw new RuntimeException("File must have a name.");
		}

		// Check if the file already exists
		if (!shouldOverwrite() && fileExists()) {
			// shouldOverwrite defaults to true, so an existing file is kept only when the
			// descriptor sets "overwrite" to false.
			return;
		}

		// Copy mode is chosen by any non-empty "sourceLocation" attribute; otherwise the file
		// content is generated.
		if (isCopyGenerator()) {
			copyFile();
		} else {
			generateFile();
		}
	}

	protected Project getZenlevikModelProject() {
		if (zenlevikModelProject == null) {
			this.zenlevikModelProject = GeneratorUtils.getProject(getContext(), this);
		}
		return zenlevikModelProject;
	}

	protected IProject getEclipseModelProject() {
		if (eclipseModelProject == null) {
			// The cast relies on the model project adapting to IContainer as an IProject.
			this.eclipseModelProject = (IProject) getZenlevikModelProject().getAdapter(IContainer.class);
		}
		return eclipseModelProject;
	}

	/**
	 * A blank category falls back to the model's own Eclipse project. Otherwise the context maps
	 * the category to a project name, which must name an existing workspace project, or a
	 * RuntimeException is thrown. The result is cached, so the category is only consulted on the
	 * first call.
	 */
	protected IProject getProjectForCategory() {
		if (projectForCategory == null) {
			String categoryName = getCategory();
			ConfigurableGenerationContext configurableGenerationContext = getConfigurableGenerationContext();
			if (!StringUtils.isBlank(categoryName)) {
				String projectForCategoryName = configurableGenerationContext.getProjectForCategory(getCategory());
				if (projectForCategoryName == null || projectForCategoryName.length() == 0) {
					throw new RuntimeException("Unable to find project for category: " + getCategory()
							+ "from model project: " + getZenlevikModelProject().getName());
				}

				// The workspace root returns a handle whether or not the project exists, so
				// existence is checked next.
				projectForCategory = ResourcesPlugin.getWorkspace().getRoot().getProject(projectForCategoryName);

				if (projectForCategory == null || !projectForCategory.exists()) {
					throw new RuntimeException("Project: " + projectForCategoryName + " for category: " + getCategory()
							+ " does not exist.");
				}
			} else {
				projectForCategory = getEclipseModelProject();
			}
		}

		return projectForCategory;
	}

	/**
	 * Returns the zenlevik type for the artifact, this conjunction with the alias
	 * determine if the artifact is configured in the current technology
	 * generation and if so its path.
	 * 
	 * @return a zenlevik type by default returns a project
	 */
	protected ZenlevikType getZenlevikType() {
		return CommonZenlevikTypes.PROJECT;
	}

	protected ArtifactType getRootArtifactType() {
		return null;
	}

	/**
	 * Gets the alias of the entity, this should only be overriden if the genertor
	 * is specific to the model. Otherwise it will be returned as null
	 * 
	 * @return the alias, or null by default
	 */
	protected String getAlias() {
		return null;
	}

	/**
	 * The lookup happens only when both an alias and a type are present. Because getAlias returns
	 * null by default, the base class yields null. The modelling project is set on the
	 * generation's context before the artifact set is queried.
	 */
	protected IArtifactDefinition getArtifactDefinition() throws CoreException {
		ZenlevikType zenlevikType = getZenlevikType();
		IArtifactDefinition definition = null;
		String alias = getAlias();
		if (!StringUtils.isBlank(alias) && zenlevikType != null) {
			ZenlevikGeneration generation = ZenlevikGeneration.getGeneration(getEclipseModelProject());
			generation.getGenerationContext().setModelingProject(getEclipseModelProject());
			definition = generation.getArtifactSet().getArtifactDefinitionByType(zenlevikType, alias);
		}

		return definition;
	}

	protected int getResourcePluginCopyFlag() {
		// The flag is passed to the plugin-resource copy, so existing files are replaced only when
		// overwriting is on.
		return shouldOverwrite() ? IResource.REPLACE : IResource.NONE;
	}

	/**
	 * Is this a copy generator, i.e., a generator that copies an existing file
	 * instead of generating its contents.
	 * 
	 * @return true if the has a source location defined, false otherwise.
	 */
	protected boolean isCopyGenerator() {
		// Any non-empty string counts, including one made only of whitespace.
		String sourceLocation = getSourceLocation();

		if (sourceLocation != null && sourceLocation.length() > 0) {
			return true;
		}

		return false;
	}

	protected void copyFile() {
		boolean absolute = isSourceLocationAbsolute();
		String sourceLocation = getSourceLocation();
		// Guards direct calls; from generate this point is reached only when isCopyGenerator is
		// true.
		if (sourceLocation == null || sourceLocation.length() == 0) {
			throw new RuntimeException("No source location specified.");
		}

		// When absolute, the source is a path inside this generator's plugin and is copied into
		// the target folder. Otherwise it is a path relative to the model's Eclipse project.
		if (absolute) {
			try {
				// A leading slash is added so "templates/a.txt" becomes "/templates/a.txt".
				if (!sourceLocation.startsWith("/")) {
					sourceLocation = "/" + sourceLocation;
				}

				IFolder folder = getFolder(getProjectForCategory());
				// Parent folders are created before copying so the copy has a destination.
				ResourceUtils.createParentFolders(folder, IResource.FORCE, true, null);
				// The copied file takes the generator's name, not the source file's name.
				ResourceUtils.copyPluginResources(this.getPlugin(), sourceLocation, this.getName(this.getContext()),
						folder, getResourcePluginCopyFlag());
			} catch (CoreException x) {
				throw new RuntimeException("Unable to copy plugin resource.", x);
			}
		} else {
			IProject sourceProject = getEclipseModelProject();
			IFile sourceFile = getSourceFile(sourceProject);
			copyFile(sourceFile);
		}
	}

	/**
	 * Copy the source file to the new location
	 * 
	 * @param sourceFile
	 */
	protected void copyFile(IFile sourceFile) {
		IFile file = getFile(getProjectForCategory());
		try {
			// The read-then-write copies content as text rather than copying the resource itself.
			ResourceUtils.createParentFolders(file.getParent(), IResource.FORCE, true, null);
			String contents = ResourceUtils.readFile(sourceFile);
			ResourceUtils.writeFile(file, contents);
		} catch (Exception e) {
			// Any failure, including a missing source file, surfaces as this RuntimeException.
			throw new RuntimeException("Unable to copy file: " + sourceFile.getFullPath() + " to location: "
					+ file.getFullPath());
		}
	}

	protected IFile getSourceFile(IProject project) {
		// A project's own relative path is empty, so this resolves sourceLocation from the project
		// root.
		return project.getFile(project.getProjectRelativePath().append(getSourceLocation()));
	}

	protected boolean isSourceLocationAbsolute() {
		// The "absolute" attribute defaults to false, so sources are project-relative unless set.
		return DescriptorUtils.getBooleanValue(getDescriptor(), "absolute", false);
	}

	protected String getSourceLocation() {
		return getDescriptor().getAttribute("sourceLocation");
	}

	protected void generateFile() {
		String contents = getText();
		// Null text is written as an empty file rather than skipped.
		if (contents == null) {
			contents = new String();
		}

		if (shouldMerge()) {
			// The merger receives the existing file handle and must cope with the file not
			// existing yet.
			contents = merge(contents, getFile(getProjectForCategory()));
		}

		writeFile(contents);
	}

	protected void writeFile(String contents) {
		IFile file = getFile(getProjectForCategory());
		try {
			ResourceUtils.createParentFolders(file.getParent(), IResource.FORCE, true, null);
			ResourceUtils.writeFile(file, contents);
		} catch (CoreException e) {
			throw new RuntimeException("Unable to write file: " + file.getFullPath());
		}
	}

	/**
	 * Gets the location of the artifact relative to the project. A path override
	 * from the model project's generation model is used if present, otherwise
	 * the path of the root artifact type.
	 * 
	 * @return the relative path to the project for the artifact
	 */
	protected IPath getArtifactPath() {
		// The generation model's override path wins when it is non-blank. Otherwise the root
		// artifact type's configured path is used, and null is returned when neither applies.
		IArtifactDefinition definition = null;
		IPath artifactPath = null;
		try {
			definition = getArtifactDefinition();
		} catch (CoreException e) {
			throw new RuntimeException("Error getting artifact definition.", e);
		}

		if (definition != null) {
			// The cast assumes the model project is a ProjectImpl.
			ProjectImpl modelProject = (ProjectImpl) getZenlevikModelProject();
			if (modelProject.getGenerationModel() != null) {
				ArtifactDefinitionOverride override = modelProject.getGenerationModel()
						.getOverride(getZenlevikType().getId(), getAlias());
				if (override != null) {
					String overridePath = override.getPath();
					if (!StringUtils.isBlank(overridePath)) {
						Map<String, Object> varaibales = new HashMap<>();
						// Both tokens are replaced with the same category project name.
						varaibales.put("project.name", getProjectForCategory().getName());
						varaibales.put("category", getProjectForCategory().getName());
						overridePath = JavaUtils.tokenize(overridePath, varaibales);
						artifactPath = new Path(overridePath);
					}
				}
			}
		}

		// Also reached when the override exists but its path is blank.
		if (artifactPath == null && getRootArtifactType() != null) {
			artifactPath = getConfigurableGenerationContext().getPathForType(getRootArtifactType());
		}

		return artifactPath;
	}

	/**
	 * Example: for project "web" and artifact path "web/WebContent", the leading "web" is dropped,
	 * giving "WebContent". A location of "WEB-INF" then gives "WebContent/WEB-INF". An artifact
	 * path such as "WebContent" is appended unchanged.
	 */
	protected IPath getProjectRelativePath(IProject project) {
		IPath projectRelativePath = project.getProjectRelativePath();
		IPath artifactPath = getArtifactPath();
		if (artifactPath != null) {
			if (artifactPath.segment(0).equals(project.getName())) {
				projectRelativePath = projectRelativePath.append(artifactPath.removeFirstSegments(1));
			} else {
				projectRelativePath = projectRelativePath.append(artifactPath);
			}
		}
		String descriptorPathName = getDescriptorPath();
		// A blank or whitespace-only location adds nothing.
		if (descriptorPathName != null && descriptorPathName.trim().length() > 0) {
			projectRelativePath = projectRelativePath.append(descriptorPathName);
		}

		return projectRelativePath;
	}

	protected IFile getFile(IProject project) {
		IPath projectRelativePath = getProjectRelativePath(project);
		// The name is resolved against the current context at each call.
		projectRelativePath = projectRelativePath.append(getName(this.getContext()));
		return project.getFile(projectRelativePath);
	}

	protected IFolder getFolder(IProject project) {
		IPath projectRelativePath = getProjectRelativePath(project);
		// Same location as getFile but without the name, for the plugin copy, which receives the
		// name separately.
		return project.getFolder(projectRelativePath);
	}

	protected boolean fileExists() {
		IFile file = getFile(getProjectForCategory());
		if (file != null && file.exists()) {
			return true;
		}

		return false;
	}

	protected String getDescriptorPath() {
		// The "location" attribute may contain snippets that expand per context.
		return SnippetRegistry.getInstance().getTextAttribute(getContext(), this,
				getDescriptor().getAttribute("location"));
	}

	protected boolean shouldOverwrite() {
		// Overwrite defaults to true when the attribute is absent.
		return SnippetRegistry.getInstance().getBooleanAttribute(getContext(), this,
				getDescriptor().getAttribute("overwrite"), true);
	}

	protected boolean shouldMerge() {
		// Merging defaults to false, so the generated text replaces the file unless enabled.
		return SnippetRegistry.getInstance().getBooleanAttribute(getContext(), this,
				getDescriptor().getAttribute("merge"), false);
	}

	protected IFileMerger getFileMerger() {
		// The descriptor instantiates the class named by "mergerClass"; the class must implement
		// IFileMerger for the cast to succeed.
		return (IFileMerger) getDescriptor().createInstance("mergerClass");
	}

	protected String merge(String newContent, IFile existingFile) {
		IFileMerger merger = getFileMerger();
		// With no merger configured, the new content is returned unchanged and overwrites the
		// file.
		if (merger != null) {
			newContent = merger.merge(newContent, existingFile);
		}

		return newContent;
	}
}
