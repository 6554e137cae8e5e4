package org.zenlevik.core.model.persistence;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.impl.ProjectImpl;
import org.zenlevik.core.model.impl.ZenlevikModelPackage;
import org.zenlevik.core.model.persistence.batch.BatchPersistenceProviderUtils;

/**
 * Loads and saves model files (XMI) of the workspace through one shared resource set.
 */
public class PersistenceProvider {

	/** The name of the file holding a project's model, at the project root */
	public static final String PROJECT_FILE_NAME = "project.zproject"; //$NON-NLS-1$

	private final ResourceSet resourceSet;

	private final SearchProvider searchProvider = new SearchProvider();

	private boolean sharedResourceSet;

	PersistenceProvider() {
		resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				Resource.Factory.Registry.DEFAULT_EXTENSION, new ZenlevikResourceFactory());
		resourceSet.getURIConverter().getURIHandlers().add(0, new WorkspaceURIHandler());
		resourceSet.getPackageRegistry().put(ZenlevikModelPackage.NS_URI, ZenlevikModelPackage.getPackage());
	}

	/**
	 * @return The resource set all model files are loaded into
	 */
	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	/**
	 * @return The provider that finds stored cores
	 */
	public SearchProvider getSearchProvider() {
		return searchProvider;
	}

	/**
	 * Starts or ends a run that shares the loaded models (models are kept in the resource set either
	 * way until clearSharedResourceSet). When sharing ends, every stored model file changed since it
	 * was last loaded or saved is written.
	 * @param shared true while a run shares the resource set
	 * @throws RuntimeException If a changed file cannot be written (the others are still written)
	 */
	public void setSharedResourceSet(boolean shared) {
		boolean ending = sharedResourceSet && !shared;
		this.sharedResourceSet = shared;
		if (ending) {
			saveModifiedResources();
		}
	}

	private void saveModifiedResources() {
		RuntimeException failure = null;
		for (Resource resource : new ArrayList<Resource>(resourceSet.getResources())) {
			if (resource.isLoaded() && resource.isModified() && !resource.getContents().isEmpty() && isStored(resource)) {
				try {
					resource.save(null);
				} catch (IOException x) {
					if (failure == null) {
						failure = new RuntimeException("Unable to save " + resource.getURI(), x); //$NON-NLS-1$
					}
				}
			}
		}
		if (failure != null) {
			throw failure;
		}
	}

	/**
	 * Unloads every model file, so the next dereference reads the files again.
	 */
	public void clearSharedResourceSet() {
		for (Resource resource : new ArrayList<Resource>(resourceSet.getResources())) {
			resource.unload();
		}
		resourceSet.getResources().clear();
	}

	/**
	 * @param reference A core reference
	 * @return The core
	 * @throws PersistenceException If it cannot be loaded
	 */
	public Core load(ICoreReference reference) throws PersistenceException {
		return reference.dereference();
	}

	/**
	 * @param uri The URI of a model file, with the fragment of a nested object if any
	 * @return The object (the root of the file without fragment)
	 * @throws PersistenceException If the file cannot be read or holds no such object
	 */
	public EObject load(URI uri) throws PersistenceException {
		URI resourceURI = uri.trimFragment();
		Resource resource = resourceSet.getResource(resourceURI, false);
		try {
			if (resource == null) {
				resource = resourceSet.getResource(resourceURI, true);
			} else if (!resource.isLoaded()) {
				resource.load(resourceSet.getLoadOptions());
			}
		} catch (IOException | RuntimeException x) {
			if (resource == null) {
				resource = resourceSet.getResource(resourceURI, false);
			}
			if (resource != null && resource.getContents().isEmpty()) {
				resourceSet.getResources().remove(resource);
			}
			throw new PersistenceException("Unable to load " + resourceURI, x); //$NON-NLS-1$
		}
		EObject object = uri.hasFragment() ? resource.getEObject(uri.fragment())
				: (resource.getContents().isEmpty() ? null : resource.getContents().get(0));
		if (object == null) {
			throw new PersistenceException("No model object at " + uri); //$NON-NLS-1$
		}
		return object;
	}

	/**
	 * @param project A workspace project
	 * @return Its model, loaded from the project file, or a new model bound to that file when the
	 * project has none yet
	 * @throws PersistenceException If the project file cannot be read
	 */
	public ProjectImpl loadProject(IProject project) throws PersistenceException {
		URI uri = getProjectURI(project);
		Resource resource = resourceSet.getResource(uri, false);
		if ((resource == null || !resource.isLoaded() || resource.getContents().isEmpty()) && isStored(uri)) {
			return (ProjectImpl) load(uri);
		}
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		if (resource.getContents().isEmpty()) {
			resource.getContents().add(ZenlevikModelPackage.getPackage().getEFactoryInstance().create(
					ZenlevikModelPackage.getEClass(org.zenlevik.core.model.Project.class)));
		}
		return (ProjectImpl) resource.getContents().get(0);
	}

	/**
	 * @param project A workspace project
	 * @return The URI of its model file
	 */
	public static URI getProjectURI(IProject project) {
		return URI.createPlatformResourceURI(project.getFullPath().append(PROJECT_FILE_NAME).toString(), true);
	}

	/**
	 * Writes a model file, or adds it to the batch in batch mode.
	 * @param resource The resource of the file
	 * @throws PersistenceException If it cannot be written
	 */
	public void save(Resource resource) throws PersistenceException {
		if (BatchPersistenceProviderUtils.isBatchMode()) {
			BatchPersistenceProviderUtils.addBatchedChange(resource);
			return;
		}
		try {
			resource.save(null);
		} catch (IOException x) {
			throw new PersistenceException("Unable to save " + resource.getURI(), x); //$NON-NLS-1$
		}
	}

	/**
	 * @param resource The resource of a model file
	 * @return true if the file exists or is waiting in the batch
	 */
	public boolean isStored(Resource resource) {
		return BatchPersistenceProviderUtils.isBatched(resource) || isStored(resource.getURI());
	}

	private boolean isStored(URI uri) {
		return resourceSet.getURIConverter().exists(uri, null);
	}
}
