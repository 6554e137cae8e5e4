package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The join columns of a relationship binding.
 */
public interface JoinTable extends EObject {

	EList<JoinColumn> getJoinColumns();
}
