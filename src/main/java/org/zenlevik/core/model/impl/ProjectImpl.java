package org.zenlevik.core.model.impl;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.zenlevik.core.generation.ArtifactDefinitionOverride;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.variable.Constant;

/**
 * The model of a workspace project, the root of the file project.zproject at the project root;
 * its name is the project's name.
 */
public class ProjectImpl extends CoreImpl implements Project, GenerationModel {

	@Override
	public String getName() {
		IProject project = getIProject();
		return project != null ? project.getName() : super.getName();
	}

	/**
	 * @return The workspace project of this model, or null while it is not bound to a project file
	 */
	public IProject getIProject() {
		Resource resource = eResource();
		if (resource == null || !resource.getURI().isPlatformResource()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getProject(resource.getURI().segment(1));
	}

	public EList<Constant> getConstants() {
		return list("constants"); //$NON-NLS-1$
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		IProject project = getIProject();
		if (project != null && adapter.isInstance(project)) {
			return (T) project;
		}
		return null;
	}

	/**
	 * @return The generation settings stored with the project (its overrides), or null when the project
	 * keeps none, so the generation defaults apply
	 */
	public GenerationModel getGenerationModel() {
		return list("overrides").isEmpty() ? null : this; //$NON-NLS-1$
	}

	public ArtifactDefinitionOverride getOverride(String typeId, String alias) {
		for (ArtifactDefinitionOverride override : this.<ArtifactDefinitionOverride> list("overrides")) { //$NON-NLS-1$
			if (typeId.equals(override.getTypeId()) && alias.equals(override.getAlias())) {
				return override;
			}
		}
		return null;
	}

	/**
	 * Writes the project file (the container is ignored: a project model always lives at its root).
	 */
	@Override
	public void create(Container container) throws PersistenceException {
		if (eResource() == null) {
			throw new PersistenceException("The project model is not bound to a project: " + getName()); //$NON-NLS-1$
		}
		PersistenceManager.getProvider().save(eResource());
	}

	@Override
	public Container getParent() {
		return null;
	}

	@Override
	public IReference getProjectReference() {
		IProject project = getIProject();
		return project == null ? null : ReferenceAdapterUtils.getKey(project);
	}

	public ICoreReference getChildReference(String name, ZenlevikType type) {
		return ModelResources.getChildReference(getIProject(), name, type);
	}
}
