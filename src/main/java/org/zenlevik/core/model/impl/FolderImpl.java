package org.zenlevik.core.model.impl;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.persistence.CoreReference;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.persistence.WorkspaceURIHandler;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A folder of a project: a workspace folder; it has no file, create makes the folder.
 */
public class FolderImpl extends CoreImpl implements Folder {

	/** The workspace folder, known once created or found */
	private IFolder folder;

	/**
	 * @param folder A workspace folder
	 * @return A folder model for it
	 */
	public static FolderImpl forFolder(IFolder folder) {
		FolderImpl result = (FolderImpl) ZenlevikModelPackage.getPackage().getEFactoryInstance()
				.create(ZenlevikModelPackage.getEClass(Folder.class));
		result.folder = folder;
		result.setName(folder.getName());
		return result;
	}

	/**
	 * @return The workspace folder, or null before create
	 */
	public IFolder getIFolder() {
		return folder;
	}

	@Override
	public void create(Container container) throws PersistenceException {
		IContainer parent = ModelResources.toIContainer(container);
		if (parent == null) {
			throw new PersistenceException("A folder can only be created in a project or folder: " + getName()); //$NON-NLS-1$
		}
		folder = parent.getFolder(new Path(getName()));
		try {
			WorkspaceURIHandler.createFolders(folder);
		} catch (CoreException x) {
			throw new PersistenceException("Unable to create folder " + folder.getFullPath(), x); //$NON-NLS-1$
		}
	}

	/**
	 * A folder holds nothing of its own to write; it must have been created.
	 */
	@Override
	public void save() throws PersistenceException {
		if (!isPersisted()) {
			throw new PersistenceException("The folder was never created: " + getName()); //$NON-NLS-1$
		}
	}

	@Override
	public boolean isPersisted() {
		return folder != null && folder.exists();
	}

	@Override
	public ICoreReference getReference() {
		if (folder == null) {
			return null;
		}
		return new CoreReference(URI.createPlatformResourceURI(folder.getFullPath().toString(), true), getName(), CommonZenlevikTypes.FOLDER);
	}

	@Override
	public IReference getProjectReference() {
		return folder == null ? null : ReferenceAdapterUtils.getKey(folder.getProject());
	}

	@Override
	public Container getParent() {
		if (folder == null) {
			return null;
		}
		try {
			return ModelResources.getContainer(folder.getParent());
		} catch (PersistenceException x) {
			throw new RuntimeException(x.getMessage(), x);
		}
	}

	public ICoreReference getChildReference(String name, ZenlevikType type) {
		return ModelResources.getChildReference(folder, name, type);
	}
}
