package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.RelationshipBinding;

/**
 * A relationship binding: join columns and cascaded operations.
 */
public class RelationshipBindingImpl extends ZenlevikElementImpl implements RelationshipBinding {

	public Relationship getRelationship() {
		return (Relationship) get("relationship"); //$NON-NLS-1$
	}

	public void setRelationship(Relationship relationship) {
		set("relationship", relationship); //$NON-NLS-1$
	}

	/**
	 * @return The join columns (an empty join table is created if the binding has none)
	 */
	public JoinTable getJoinTable() {
		JoinTable joinTable = (JoinTable) get("joinTable"); //$NON-NLS-1$
		if (joinTable == null) {
			joinTable = (JoinTable) ZenlevikModelFactory.createInstance(JoinTable.class);
			set("joinTable", joinTable); //$NON-NLS-1$
		}
		return joinTable;
	}

	public EList<CascadeType> getCascadeTypes() {
		return list("cascadeTypes"); //$NON-NLS-1$
	}
}
