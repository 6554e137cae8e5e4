package org.zenlevik.core.generation.specs;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A kind of generated artifact, with the project relative folder its files go to by default.
 */
public enum ArtifactType {
	/** Java sources. */
	JAVA("src"), //$NON-NLS-1$
	/** Web content: pages, scripts, WEB-INF. */
	WEB("WebContent"), //$NON-NLS-1$
	/** Resources on the web application's class path, such as resource bundles. */
	RESOURCE("WebContent/WEB-INF/classes"); //$NON-NLS-1$

	private final String defaultPath;

	private ArtifactType(String defaultPath) {
		this.defaultPath = defaultPath;
	}

	public IPath getDefaultPath() {
		return new Path(defaultPath);
	}
}
