package org.zenlevik.core.model.impl;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.persistence.CoreReference;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Maps model containers to workspace containers and finds child cores by name and type.
 */
public class ModelResources {

	/**
	 * @param container A project or folder model
	 * @return Its workspace container, or null for any other container
	 */
	public static IContainer toIContainer(Container container) {
		if (container instanceof ProjectImpl) {
			return ((ProjectImpl) container).getIProject();
		}
		if (container instanceof FolderImpl) {
			return ((FolderImpl) container).getIFolder();
		}
		return null;
	}

	/**
	 * @param container A workspace project or folder
	 * @return Its model: the project model or a folder model
	 * @throws PersistenceException If the project model cannot be read
	 */
	public static Container getContainer(IContainer container) throws PersistenceException {
		if (container instanceof IProject) {
			return PersistenceManager.getProvider().loadProject((IProject) container);
		}
		if (container instanceof IFolder) {
			return FolderImpl.forFolder((IFolder) container);
		}
		return null;
	}

	/**
	 * @param container A workspace container
	 * @param name A child name
	 * @param type A child type
	 * @return The reference of the folder or core file of that name and type in the container
	 */
	public static ICoreReference getChildReference(IContainer container, String name, ZenlevikType type) {
		if (container == null || name == null || type == null) {
			return null;
		}
		if (type == CommonZenlevikTypes.FOLDER) {
			IFolder folder = container.getFolder(new org.eclipse.core.runtime.Path(name));
			return new CoreReference(URI.createPlatformResourceURI(folder.getFullPath().toString(), true), name, type);
		}
		if (type.getFileExtension() == null) {
			return null;
		}
		URI uri = URI.createPlatformResourceURI(
				container.getFullPath().append(name + "." + type.getFileExtension()).toString(), true); //$NON-NLS-1$
		return new CoreReference(uri, name, type);
	}

	/**
	 * @param parent A core holding nested cores
	 * @param name A child name
	 * @param type A child type
	 * @return The reference of the nested core of that name and type, or null
	 */
	public static ICoreReference getNestedReference(EObject parent, String name, ZenlevikType type) {
		for (EReference reference : parent.eClass().getEAllContainments()) {
			if (!reference.isMany()) {
				continue;
			}
			@SuppressWarnings("unchecked")
			EList<EObject> children = (EList<EObject>) parent.eGet(reference);
			for (EObject child : children) {
				if (child instanceof Core && type.getModelClass().isInstance(child) && name.equals(((Core) child).getName())) {
					return ((Core) child).getReference();
				}
			}
		}
		return null;
	}

	/**
	 * @param parent A model object
	 * @param child A model object to nest in it
	 * @return The many-valued containment feature of the parent that can hold the child, or null
	 */
	public static EStructuralFeature getContainmentFor(EObject parent, EObject child) {
		for (EReference reference : parent.eClass().getEAllContainments()) {
			if (reference.isMany() && reference.getEReferenceType() != org.eclipse.emf.ecore.EcorePackage.Literals.EOBJECT
					&& reference.getEReferenceType().isSuperTypeOf(child.eClass())) {
				return reference;
			}
		}
		return null;
	}
}
