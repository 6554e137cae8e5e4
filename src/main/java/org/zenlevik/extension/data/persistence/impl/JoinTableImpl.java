/*
 * Exposes the join columns of a relationship binding as the list kept under the key "joinColumns";
 * RelationshipBindingImpl creates this element empty on first request.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.JoinTable;

/**
 * The join columns of a relationship binding.
 */
public class JoinTableImpl extends ZenlevikElementImpl implements JoinTable {

	public EList<JoinColumn> getJoinColumns() {
		return list("joinColumns"); //$NON-NLS-1$
	}
}
