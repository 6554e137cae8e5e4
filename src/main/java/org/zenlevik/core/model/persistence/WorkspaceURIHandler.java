package org.zenlevik.core.model.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;

/**
 * Reads and writes platform:/resource URIs through the workspace API, so model files are
 * workspace files (created with their folders, refreshed, and seen by resource listeners).
 */
public class WorkspaceURIHandler extends URIHandlerImpl {

	@Override
	public boolean canHandle(URI uri) {
		return uri.isPlatformResource();
	}

	/**
	 * @param uri A platform:/resource URI
	 * @return The workspace file it names
	 */
	public static IFile toFile(URI uri) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
	}

	@Override
	public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
		IFile file = toFile(uri);
		if (!file.exists()) {
			throw new FileNotFoundException(file.getFullPath().toString());
		}
		try {
			return file.getContents(true);
		} catch (CoreException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	@Override
	public OutputStream createOutputStream(final URI uri, Map<?, ?> options) throws IOException {
		return new ByteArrayOutputStream() {
			@Override
			public void close() throws IOException {
				super.close();
				writeFile(toFile(uri), toByteArray());
			}
		};
	}

	@Override
	public boolean exists(URI uri, Map<?, ?> options) {
		return toFile(uri).exists();
	}

	@Override
	public void delete(URI uri, Map<?, ?> options) throws IOException {
		try {
			toFile(uri).delete(true, null);
		} catch (CoreException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	private static void writeFile(IFile file, byte[] content) throws IOException {
		try {
			createFolders(file.getParent());
			if (file.exists()) {
				file.setContents(new ByteArrayInputStream(content), true, true, null);
			} else {
				file.create(new ByteArrayInputStream(content), true, null);
			}
		} catch (CoreException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	/**
	 * Creates the given folder and its missing parents.
	 * @param container A workspace container
	 * @throws CoreException If a folder cannot be created
	 */
	public static void createFolders(IContainer container) throws CoreException {
		if (container instanceof IFolder && !container.exists()) {
			createFolders(container.getParent());
			((IFolder) container).create(true, true, null);
		}
	}
}
