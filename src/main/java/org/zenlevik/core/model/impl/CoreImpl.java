/*
 * Base behaviour of every core: name, description, a list of extension objects, and persistence.
 * create either makes the core the root of a new XMI resource named after it inside a workspace
 * project or folder, or adds it to a matching containment list of a parent model object and saves
 * that parent. save and isPersisted defer to the root core, so a nested core is written and
 * checked through its root's file. References, the project key and the parent are derived from the
 * EMF container and the resource URI.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.persistence.CoreReference;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Base of all cores: a top-level core is the root of its own XMI file
 * (&lt;folder&gt;/&lt;name&gt;.&lt;type extension&gt;), a nested core lives in its parent's file.
 */
public class CoreImpl extends ZenlevikElementImpl implements Core {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public String getDescription() {
		return (String) get("description"); //$NON-NLS-1$
	}

	public void setDescription(String description) {
		set("description", description); //$NON-NLS-1$
	}

	public EList<EObject> getExtensions() {
		return list("extensions"); //$NON-NLS-1$
	}

	/**
	 * Scans the extensions in list order and returns the first one that is an instance of the
	 * class, or null when none matches; ModelExtensionManager relies on that null to create and
	 * add a missing extension.
	 */
	public EObject getExtension(Class<?> extensionClass) {
		for (EObject extension : getExtensions()) {
			if (extensionClass.isInstance(extension)) {
				return extension;
			}
		}
		return null;
	}

	public void create(Container container) throws PersistenceException {
		// Only a project or folder model maps to a workspace container; any other container gives
		// null and takes the nested branch below.
		IContainer location = ModelResources.toIContainer(container);
		if (location != null) {
			ZenlevikType type = CommonZenlevikTypes.getType(this);
			if (type == null || type.getFileExtension() == null) {
				throw new PersistenceException("A " + eClass().getName() + " cannot be stored in a folder: " + getName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Without this check, a null or empty name would produce a file named only by its
			// extension, such as ".datatype".
			if (getName() == null || getName().length() == 0) {
				throw new PersistenceException("A core needs a name to be created."); //$NON-NLS-1$
			}
			// For example, folder /shop/model, name Order and extension datatype give
			// platform:/resource/shop/model/Order.datatype.
			URI uri = URI.createPlatformResourceURI(
					location.getFullPath().append(getName() + "." + type.getFileExtension()).toString(), true); //$NON-NLS-1$
			ResourceSet resourceSet = PersistenceManager.getProvider().getResourceSet();
			Resource resource = resourceSet.getResource(uri, false);
			// Calling create again on a core already held by this resource only saves it again
			// instead of failing.
			if (resource != null && resource.getContents().contains(this)) {
				save();
				return;
			}
			// Refuses to overwrite another core already loaded at this URI, or a file that exists
			// on disk even though no resource has loaded it yet.
			if ((resource != null && !resource.getContents().isEmpty()) || resourceSet.getURIConverter().exists(uri, null)) {
				throw new PersistenceException("A core already exists at " + uri); //$NON-NLS-1$
			}
			// An empty loaded resource is reused, otherwise a new one is made; either way this
			// core becomes its only root before the provider writes it.
			if (resource == null) {
				resource = resourceSet.createResource(uri);
			}
			resource.getContents().clear();
			resource.getContents().add(this);
			PersistenceManager.getProvider().save(resource);
		} else if (container instanceof EObject) {
			EObject parent = (EObject) container;
			// Picks the first many-valued containment of the parent whose element type accepts
			// this core's class; a parent with no such feature is rejected.
			EStructuralFeature feature = ModelResources.getContainmentFor(parent, this);
			if (feature == null) {
				throw new PersistenceException("A " + eClass().getName() + " cannot be created in " + container.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			@SuppressWarnings("unchecked")
			EList<EObject> children = (EList<EObject>) parent.eGet(feature);
			// The presence check means a repeated create does not add the child twice.
			if (!children.contains(this)) {
				children.add(this);
			}
			// The parent is written only if its file already exists; under an unsaved parent the
			// child stays in memory until that parent is created.
			if (container.isPersisted()) {
				((Core) container).save();
			}
		} else {
			throw new PersistenceException("No container to create " + getName() + " in."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * A nested core never writes itself: it saves its root, so the whole file is written, sibling
	 * cores included.
	 */
	public void save() throws PersistenceException {
		Core root = getRootCore();
		if (root != this) {
			root.save();
			return;
		}
		Resource resource = eResource();
		// A root with no resource was never passed to create, so there is nothing to write.
		if (resource == null) {
			throw new PersistenceException("The core was never created: " + getName()); //$NON-NLS-1$
		}
		PersistenceManager.getProvider().save(resource);
	}

	public boolean isPersisted() {
		// True only when the root core has a resource that the persistence provider reports as
		// stored.
		Core root = getRootCore();
		if (root != this) {
			return root.isPersisted();
		}
		Resource resource = eResource();
		return resource != null && PersistenceManager.getProvider().isStored(resource);
	}

	public ICoreReference getReference() {
		// Null until the core belongs to a resource. EcoreUtil gives a URI whose fragment locates
		// the object inside its file; a top-level root drops the fragment so its reference is the
		// bare file URI, while nested cores keep theirs.
		if (eResource() == null) {
			return null;
		}
		URI uri = EcoreUtil.getURI(this);
		if (getRootCore() == this && eContainer() == null) {
			uri = uri.trimFragment();
		}
		return new CoreReference(uri, getName(), CommonZenlevikTypes.getType(this));
	}

	public IReference getProjectReference() {
		Resource resource = eResource();
		// Segment 1 of a platform URI is the project, e.g.
		// platform:/resource/shop/model/Order.datatype gives shop; resources outside the workspace
		// give null.
		if (resource == null || !resource.getURI().isPlatformResource()) {
			return null;
		}
		return ReferenceAdapterUtils.getKey(ResourcesPlugin.getWorkspace().getRoot().getProject(resource.getURI().segment(1)));
	}

	public IReference getIndexedParentReference() {
		// Returns the parent's own reference when the parent is a core, and null otherwise.
		Container parent = getParent();
		if (parent instanceof Core) {
			return ((Core) parent).getReference();
		}
		return null;
	}

	public Container getParent() {
		// An EMF container that is a Container takes precedence; otherwise the parent comes from
		// where this core's file sits in the workspace.
		if (eContainer() instanceof Container) {
			return (Container) eContainer();
		}
		Resource resource = eResource();
		if (resource == null || !resource.getURI().isPlatformResource()) {
			return null;
		}
		IResource file = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(resource.getURI().toPlatformString(true)));
		// findMember returns null for a file not yet on disk, so a file handle is built from the
		// same path just to reach its parent folder or project.
		IContainer parent = file != null ? file.getParent()
				: ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true))).getParent();
		try {
			return ModelResources.getContainer(parent);
		} catch (PersistenceException x) {
			// The method declares no checked exception, so a failure to load the project model is
			// rethrown unchecked.
			throw new RuntimeException(x.getMessage(), x);
		}
	}

	@Override
	public String toString() {
		// Gives the type name and the core's name, e.g. "DataType Order".
		return eClass().getName() + " " + getName(); //$NON-NLS-1$
	}
}
