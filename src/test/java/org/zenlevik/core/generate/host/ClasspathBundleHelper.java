package org.zenlevik.core.generate.host;

import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * Maps a class loaded from the class path back to the bundle installed from the same jar or folder, so
 * that FrameworkUtil.getBundle(Class) works in shared class loading mode.
 */
public class ClasspathBundleHelper implements FrameworkUtilHelper {
	static final Map<Path, Bundle> BY_PATH = new ConcurrentHashMap<>();

	@Override
	public Optional<Bundle> getBundle(Class<?> c) {
		try {
			return Optional.ofNullable(BY_PATH.get(Path.of(c.getProtectionDomain().getCodeSource().getLocation().toURI()).toRealPath()));
		} catch (Exception e) {
			return Optional.empty();
		}
	}
}
