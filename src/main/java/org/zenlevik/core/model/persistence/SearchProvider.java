package org.zenlevik.core.model.persistence;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Finds stored cores in the open projects of the workspace (and cores created in the current batch
 * that are not written yet).
 */
public class SearchProvider {

	/**
	 * @param name A core name
	 * @param type A core type
	 * @return The cores of that name and type, in all open projects
	 * @throws PersistenceException If a matching file cannot be read
	 */
	public List<Core> findByNameAndType(final String name, final ZenlevikType type) throws PersistenceException {
		List<Core> result = new ArrayList<Core>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			for (IResource resource : collect(project, name, type)) {
				add(result, ReferenceAdapterUtils.getKey(resource).dereference());
			}
		}
		for (Resource resource : new ArrayList<Resource>(PersistenceManager.getProvider().getResourceSet().getResources())) {
			for (EObject object : resource.getContents()) {
				if (object instanceof Core && type.getModelClass().isInstance(object)
						&& name.equals(((Core) object).getName())) {
					add(result, (Core) object);
				}
			}
		}
		return result;
	}

	/**
	 * @param project A workspace project
	 * @return All cores stored in files of the project (the project model first, if stored)
	 * @throws PersistenceException If a file cannot be read
	 */
	public List<Core> findByProject(IProject project) throws PersistenceException {
		List<Core> result = new ArrayList<Core>();
		for (IResource resource : collect(project, null, null)) {
			add(result, ReferenceAdapterUtils.getKey(resource).dereference());
		}
		return result;
	}

	private static void add(List<Core> result, Core core) {
		for (Core found : result) {
			if (found == core) {
				return;
			}
		}
		result.add(core);
	}

	/**
	 * Lists the model files (or, for the folder type, the folders) of a project.
	 */
	private static List<IResource> collect(IProject project, final String name, final ZenlevikType type) throws PersistenceException {
		final List<IResource> found = new ArrayList<IResource>();
		if (!project.isOpen()) {
			return found;
		}
		try {
			project.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) {
					if (resource.getType() == IResource.PROJECT) {
						if (type == null && resource.getProject().getFile(PersistenceProvider.PROJECT_FILE_NAME).exists()) {
							found.add(resource);
						}
						return true;
					}
					if (resource.getName().startsWith(".")) { //$NON-NLS-1$
						return false;
					}
					if (type == CommonZenlevikTypes.FOLDER) {
						if (resource.getType() == IResource.FOLDER && resource.getName().equals(name)) {
							found.add(resource);
						}
					} else if (resource.getType() == IResource.FILE && type == null) {
						ZenlevikType fileType = CommonZenlevikTypes.getTypeByExtension(resource.getFileExtension());
						if (fileType != null && fileType != CommonZenlevikTypes.PROJECT) {
							found.add(resource);
						}
					} else if (resource.getType() == IResource.FILE && type.getFileExtension() != null
							&& type.getFileExtension().equals(resource.getFileExtension())
							&& resource.getFullPath().removeFileExtension().lastSegment().equals(name)) {
						found.add(resource);
					}
					return resource.getType() == IResource.FOLDER;
				}
			});
		} catch (CoreException x) {
			throw new PersistenceException("Unable to search project " + project.getName(), x); //$NON-NLS-1$
		}
		return found;
	}
}
