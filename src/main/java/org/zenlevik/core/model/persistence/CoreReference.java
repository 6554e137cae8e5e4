package org.zenlevik.core.model.persistence;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.impl.ModelResources;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A reference to a core by its workspace URI: the file (or folder) and, for a nested core, the
 * object's id in the file as URI fragment.
 */
public class CoreReference implements ICoreReference {

	private final URI uri;

	private final String name;

	private final ZenlevikType type;

	/**
	 * @param uri platform:/resource URI of the core's file or folder, with fragment for a nested core
	 * @param name The core name
	 * @param type The core type
	 */
	public CoreReference(URI uri, String name, ZenlevikType type) {
		this.uri = uri;
		this.name = name;
		this.type = type;
	}

	public URI getURI() {
		return uri;
	}

	public ZenlevikType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public IProject getIProject() {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(uri.segment(1));
	}

	/**
	 * @return The workspace file or folder of the reference
	 */
	public IResource getIResource() {
		Path path = new Path(uri.trimFragment().toPlatformString(true));
		if (type == CommonZenlevikTypes.FOLDER) {
			return path.segmentCount() == 1 ? getIProject() : ResourcesPlugin.getWorkspace().getRoot().getFolder(path);
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
	}

	public String getDisplayPath() {
		Path path = new Path(uri.trimFragment().toPlatformString(true));
		String display = path.removeFirstSegments(1).removeFileExtension().toString();
		if (uri.hasFragment() && name != null) {
			display = display + "/" + name; //$NON-NLS-1$
		}
		return display;
	}

	public Core dereference() throws PersistenceException {
		if (type == CommonZenlevikTypes.PROJECT) {
			return PersistenceManager.getProvider().loadProject(getIProject());
		}
		if (type == CommonZenlevikTypes.FOLDER) {
			return (Core) ModelResources.getContainer((org.eclipse.core.resources.IContainer) getIResource());
		}
		Object object = PersistenceManager.getProvider().load(uri);
		if (!(object instanceof Core)) {
			throw new PersistenceException("Not a core: " + uri); //$NON-NLS-1$
		}
		return (Core) object;
	}

	public boolean resourceExists() {
		if (type == CommonZenlevikTypes.PROJECT) {
			return getIProject().exists();
		}
		if (getIResource().exists()) {
			return true;
		}
		org.eclipse.emf.ecore.resource.Resource resource = PersistenceManager.getProvider().getResourceSet()
				.getResource(uri.trimFragment(), false);
		return resource != null && PersistenceManager.getProvider().isStored(resource);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CoreReference && ((CoreReference) other).uri.equals(uri);
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}

	@Override
	public String toString() {
		return uri.toString();
	}
}
