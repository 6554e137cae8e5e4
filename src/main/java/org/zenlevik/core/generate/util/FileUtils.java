package org.zenlevik.core.generate.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;

/**
 * Util class for file convenience methods.
 *
 */
public class FileUtils {
	
	/**
	 * Get a project based file.
	 * 
	 * Finds "WebContents" within a ZenleVik project 
	 * and returns the file.
	 * 
	 * @param zenlevikProject
	 * @param fileName
	 * 
	 * @return file
	 */

	public static IFile getProjectFile (Project zenlevikProject, String fileName) 
	{
		// Resolves "WebContents/<fileName>" inside the project that holds the model's file. For
		// example, "index.jsp" gives WebContents/index.jsp. The result is a handle and may not
		// exist yet.
		IProject iProject = ReferenceAdapterUtils.toFile(zenlevikProject).getProject();
		return iProject.getFile(iProject.getProjectRelativePath().append("WebContents").append(fileName));
	}

}
