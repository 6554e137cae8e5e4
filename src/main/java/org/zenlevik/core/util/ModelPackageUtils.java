package org.zenlevik.core.util;

import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.util.ModelUtils;

/**
 * Model package names of cores.
 */
public class ModelPackageUtils {

	/**
	 * @param dataType A stored data type
	 * @return The dotted name of the folder holding it, relative to its project ("" at the root)
	 */
	public static String getPackageName(DataType dataType) {
		Container parent = dataType.getParent();
		return parent == null ? "" : ModelUtils.getPackageName(parent); //$NON-NLS-1$
	}
}
