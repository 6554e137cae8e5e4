package org.zenlevik.eclipse.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Helpers for workspace files, folders and projects: text files in their workspace charset, folder chains,
 * copies of plug-in resources.
 */
public class ResourceUtils {

	private static final String PLUGIN_ID = "org.zenlevik.core.generate"; //$NON-NLS-1$

	/**
	 * @return The file's text, decoded with its charset
	 */
	public static String readFile(IFile file) throws CoreException {
		InputStream in = file.getContents(true);
		try {
			return IOUtils.toString(in, file.getCharset());
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot read " + file.getFullPath(), e)); //$NON-NLS-1$
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Creates or replaces the file with the text, encoded with the file's charset.
	 */
	public static void writeFile(IFile file, String contents) throws CoreException {
		writeFile(file, contents, IResource.REPLACE, null);
	}

	/**
	 * Creates the file with the text, encoded with the file's charset; an existing file is replaced only when
	 * the flags hold IResource.REPLACE, else left as it is.
	 */
	public static void writeFile(IFile file, String contents, int updateFlags, IProgressMonitor monitor)
			throws CoreException {
		if (file.exists() && (updateFlags & IResource.REPLACE) == 0) {
			return;
		}
		InputStream in;
		try {
			in = new ByteArrayInputStream(contents.getBytes(file.getCharset()));
		} catch (UnsupportedEncodingException e) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot encode " + file.getFullPath(), e)); //$NON-NLS-1$
		}
		if (file.exists()) {
			file.setContents(in, IResource.FORCE | IResource.KEEP_HISTORY, monitor);
		} else {
			file.create(in, IResource.FORCE, monitor);
		}
	}

	/**
	 * Creates the container and its missing parent folders (a missing project is not created).
	 * @param updateFlags The flags of IFolder.create
	 * @param local The local flag of IFolder.create
	 */
	public static void createParentFolders(IContainer container, int updateFlags, boolean local,
			IProgressMonitor monitor) throws CoreException {
		if (container instanceof IFolder && !container.exists()) {
			createParentFolders(container.getParent(), updateFlags, local, monitor);
			((IFolder) container).create(updateFlags, local, monitor);
		}
	}

	/**
	 * Copies the plug-in's resource file at the path into the folder under the name.
	 * @param path The bundle entry, e.g. "/templates/a.txt"
	 * @param updateFlags IResource.REPLACE to replace an existing file, else it is kept
	 */
	public static void copyPluginResources(Bundle plugin, String path, String name, IFolder folder, int updateFlags)
			throws CoreException {
		URL entry = plugin.getEntry(path);
		if (entry == null) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID,
					"No resource " + path + " in " + plugin.getSymbolicName())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		IFile file = folder.getFile(name);
		if (file.exists() && (updateFlags & IResource.REPLACE) == 0) {
			return;
		}
		InputStream in = null;
		try {
			in = entry.openStream();
			if (file.exists()) {
				file.setContents(in, IResource.FORCE | IResource.KEEP_HISTORY, null);
			} else {
				file.create(in, IResource.FORCE, null);
			}
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot read " + entry, e)); //$NON-NLS-1$
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Creates and opens the project; an existing one is deleted with its contents first when asked, else kept
	 * (and opened).
	 */
	public static void createProject(IProject project, boolean deleteIfExists, IProgressMonitor monitor)
			throws CoreException {
		if (project.exists() && deleteIfExists) {
			project.delete(true, true, monitor);
		}
		if (!project.exists()) {
			project.create(monitor);
		}
		if (!project.isOpen()) {
			project.open(monitor);
		}
	}
}
