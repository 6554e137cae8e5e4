package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EObject;

/**
 * A join column of a relationship binding.
 */
public interface JoinColumn extends EObject {

	String getName();

	void setName(String name);

	boolean isNullable();

	void setNullable(boolean nullable);
}
