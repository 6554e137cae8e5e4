package org.zenlevik.integration.java.model.providers.type;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.impl.DataTypeImpl;
import org.zenlevik.core.model.impl.ZenlevikModelPackage;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;

/**
 * A Java class of a project seen as a data type (named by the class's simple name; not stored).
 */
public class DataTypeAdapter extends DataTypeImpl {

	private final String projectName;

	/**
	 * @param projectName The workspace project of the class
	 * @param qualifiedName The qualified name of the class
	 */
	public DataTypeAdapter(String projectName, String qualifiedName) {
		eSetClass(ZenlevikModelPackage.getEClass(DataType.class));
		this.projectName = projectName;
		setName(qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1));
	}

	@Override
	public Project getProject() {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		try {
			return PersistenceManager.getProvider().loadProject(project);
		} catch (PersistenceException x) {
			throw new RuntimeException(x.getMessage(), x);
		}
	}
}
