package org.zenlevik.core.model.util;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.impl.ModelResources;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;

/**
 * Maps model packages to folders: package a.b.c is the folder a/b/c of the model project.
 */
public class ModelUtils {

	/**
	 * @param packageName A dotted package name
	 * @param projectReference The reference of the model project
	 * @return The reference of the package's folder (it may not exist yet: cores created in it
	 * create it)
	 */
	public static ICoreReference getFolderForPackage(String packageName, ICoreReference projectReference) {
		IProject project = projectReference.getIProject();
		if (packageName == null || packageName.trim().length() == 0) {
			return projectReference;
		}
		IFolder folder = project.getFolder(new Path(packageName.trim().replace('.', '/')));
		return ReferenceAdapterUtils.getKey(folder);
	}

	/**
	 * Finds the folder of a category next to a source category folder: for a parent folder named
	 * like the source category (e.g. com/acme/domain, "domain", "dao"), the sibling folder of the
	 * target category (com/acme/dao); for any other parent, the parent itself.
	 * @param parent The container the generation started from
	 * @param sourceCategory The category the parent belongs to (e.g. "domain")
	 * @param targetCategory The category of the cores to create (e.g. "dao", "service", "web")
	 * @return The target container
	 */
	public static Container getTargetParent(Container parent, String sourceCategory, String targetCategory) {
		IContainer location = ModelResources.toIContainer(parent);
		if (location instanceof IFolder && targetCategory != null && location.getName().equals(sourceCategory)) {
			try {
				return ModelResources.getContainer(location.getParent().getFolder(new Path(targetCategory)));
			} catch (PersistenceException x) {
				throw new RuntimeException(x.getMessage(), x);
			}
		}
		return parent;
	}

	/**
	 * @param container A folder model
	 * @return Its dotted package name relative to the project ("" for the project itself)
	 */
	public static String getPackageName(Container container) {
		IContainer location = ModelResources.toIContainer(container);
		if (location == null || location instanceof IProject) {
			return ""; //$NON-NLS-1$
		}
		return location.getProjectRelativePath().toString().replace('/', '.');
	}

}
