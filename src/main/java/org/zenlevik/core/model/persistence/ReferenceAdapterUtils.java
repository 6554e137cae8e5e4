package org.zenlevik.core.model.persistence;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Converts between workspace resources and core references.
 */
public class ReferenceAdapterUtils {

	/**
	 * @param resource A project, a folder, or a model file
	 * @return The reference of the core stored there, or null for a file that holds no core
	 */
	public static CoreReference getKey(IResource resource) {
		if (resource instanceof IProject) {
			IProject project = (IProject) resource;
			return new CoreReference(PersistenceProvider.getProjectURI(project), project.getName(), CommonZenlevikTypes.PROJECT);
		}
		URI uri = URI.createPlatformResourceURI(resource.getFullPath().toString(), true);
		if (resource.getType() == IResource.FOLDER) {
			return new CoreReference(uri, resource.getName(), CommonZenlevikTypes.FOLDER);
		}
		if (PersistenceProvider.PROJECT_FILE_NAME.equals(resource.getName()) && resource.getParent() instanceof IProject) {
			return getKey(resource.getProject());
		}
		ZenlevikType type = CommonZenlevikTypes.getTypeByExtension(resource.getFileExtension());
		if (type == null) {
			return null;
		}
		return new CoreReference(uri, resource.getFullPath().removeFileExtension().lastSegment(), type);
	}

	/**
	 * @param project A project model
	 * @return The file holding the project model
	 */
	public static IFile toFile(Project project) {
		IProject iProject = project.getAdapter(IProject.class);
		return iProject == null ? null : iProject.getFile(PersistenceProvider.PROJECT_FILE_NAME);
	}

	/**
	 * @param reference A core reference
	 * @return The file holding the referenced core, or null for a folder or an unknown reference
	 */
	public static IFile toFile(IReference reference) {
		if (reference instanceof CoreReference) {
			IResource resource = ((CoreReference) reference).getIResource();
			if (resource instanceof IFile) {
				return (IFile) resource;
			}
			if (resource instanceof IProject) {
				return ((IProject) resource).getFile(PersistenceProvider.PROJECT_FILE_NAME);
			}
		}
		return null;
	}
}
