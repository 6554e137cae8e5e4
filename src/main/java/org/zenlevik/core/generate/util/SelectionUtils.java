package org.zenlevik.core.generate.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.provider.datatype.IDataTypeInput;
import org.zenlevik.core.ui.navigator.ModelPackage;

/**
 * Selection utilities class
 *
 */
public class SelectionUtils {

	/**
	 * Returns whether the given selection is supported
	 * @param selection The selection object
	 * @return whether the given selection spans at most one project
	 */
	public static boolean isSelectionSupported(ISelection selection) {
		// An empty or non-structured selection counts as supported, since it spans zero projects.
		if (getProjectsFromSelection(selection).size() > 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * Get the selection as a set of projects
	 * @param selection The selection object
	 * @return the selection as a set of projects
	 */
	public static Set<IProject> getProjectsFromSelection(ISelection selection) {
		Set<IProject> projectSet = new HashSet<IProject>();
		IStructuredSelection ss = null;
		if (selection instanceof IStructuredSelection) {
			ss = (IStructuredSelection)selection;
			// Elements that are not resources, core references or model packages add nothing to
			// the set.
			for (Object object : ss.toArray()) {
				if (object instanceof IResource) {
					projectSet.add(((IResource)object).getProject());
				} else if (object instanceof ICoreReference) {
					projectSet.add(((ICoreReference)object).getIProject());
				} else if (object instanceof ModelPackage) {
					projectSet.add(((ModelPackage)object).getIContainer().getProject());
				}
			}
		}
		return projectSet;
	}
	
	/**
	 * Get selection as a project
	 * @param selection The selection object
	 * @return selection as a project, or null if it spans several projects
	 */
	public static IProject getProjectFromSelection(ISelection selection) {
		IProject currentProject = null;
		IProject projectSelected = null;
		IStructuredSelection ss = null;
		if (selection instanceof IStructuredSelection) {
			ss = (IStructuredSelection)selection;
			for (Object object : ss.toArray()) {
				if (object instanceof IResource) {
					currentProject = ((IResource)object).getProject();
				} else if (object instanceof ICoreReference) {
					currentProject = ((ICoreReference)object).getIProject();
				} else if (object instanceof ModelPackage) {
					currentProject = ((ModelPackage)object).getIContainer().getProject();
				} else {
					continue;
				}
				if (projectSelected == null) {
					projectSelected = currentProject;
				} else {
					// Projects are compared by name. A second distinct project makes the result
					// null, and so does a selection with no recognised elements.
					if (!projectSelected.getName().equals(currentProject.getName())) {
						projectSelected = null;
						break;
					}
				}
			}
		}
		return projectSelected;
	}

	/**
	 * Returns the package name shared by the given data type inputs
	 * @param inputs The data type inputs
	 * @return the common package name, or an empty string if the inputs differ
	 */
	public static String getPackageName(List<IDataTypeInput> inputs) {
		String packageName = null;
		for (IDataTypeInput input : inputs) {
			String inputPackageName = input.getPackageName();
			// A null package name ends the scan and keeps what was found so far. For example,
			// ["a.b", null] gives "a.b", and an empty list gives null.
			if (inputPackageName == null) {
				break;
			}
			if (packageName == null) {
				packageName = inputPackageName;
			} else {
				if (!packageName.equals(inputPackageName)) {
					// Inputs that differ give "". For example, ["a.b", "a.b"] gives "a.b", while
					// ["a.b", "c"] gives "".
					packageName = "";
					break;
				}
			}
		}
		return packageName;
	}
}
