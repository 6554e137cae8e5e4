/*
 * Keeps a data type's table, field bindings and relationship bindings as keyed values, and
 * rebuilds the derived parts on every read. getTable creates the table on first access and names
 * it after the owning data type when there is one. Each list getter reconciles its stored list
 * against the owning data type on every call: it adds the missing bindings and drops those whose
 * target is gone. Outside a data type, the lists are returned as stored.
 */
package org.zenlevik.extension.data.persistence.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.Table;

/**
 * The persistence binding of a data type, held in the data type's extensions: when read, its field
 * and relationship bindings are brought in step with the data type (one per field, named column;
 * one per relationship, with a nullable join column &lt;relationship&gt;_id).
 */
public class DataTypeBindingImpl extends ZenlevikElementImpl implements DataTypeBinding {

	public Table getTable() {
		Table table = (Table) get("table"); //$NON-NLS-1$
		// The table is created once and stored, so later calls return the same one.
		if (table == null) {
			table = (Table) ZenlevikModelFactory.createInstance(Table.class);
			DataType dataType = getDataType();
			if (dataType != null) {
				table.setName(dataType.getName());
			}
			set("table", table); //$NON-NLS-1$
		}
		return table;
	}

	public EList<FieldBinding> getFieldBindings() {
		EList<FieldBinding> bindings = list("fieldBindings"); //$NON-NLS-1$
		DataType dataType = getDataType();
		if (dataType != null) {
			// stale starts as a copy of all bindings, and each matched or new binding is taken out
			// of it. E.g. with bindings for a, b and c and fields a, b and d, a binding for d is
			// added and the one for c is removed.
			List<FieldBinding> stale = new ArrayList<FieldBinding>(bindings);
			for (Field field : dataType.getFields()) {
				FieldBinding binding = null;
				for (FieldBinding candidate : bindings) {
					// With two bindings for one field, the last one is kept and the other stays in
					// stale, so it is removed.
					if (candidate.getField() == field) {
						binding = candidate;
					}
				}
				if (binding == null) {
					binding = (FieldBinding) ZenlevikModelFactory.createInstance(FieldBinding.class);
					binding.setField(field);
					binding.getColumn();
					bindings.add(binding);
				}
				stale.remove(binding);
			}
			bindings.removeAll(stale);
		}
		return bindings;
	}

	public EList<RelationshipBinding> getRelationshipBindings() {
		EList<RelationshipBinding> bindings = list("relationshipBindings"); //$NON-NLS-1$
		DataType dataType = getDataType();
		if (dataType != null) {
			List<RelationshipBinding> stale = new ArrayList<RelationshipBinding>(bindings);
			for (Relationship relationship : dataType.getRelationships()) {
				RelationshipBinding binding = null;
				for (RelationshipBinding candidate : bindings) {
					if (candidate.getRelationship() == relationship) {
						binding = candidate;
					}
				}
				if (binding == null) {
					binding = (RelationshipBinding) ZenlevikModelFactory.createInstance(RelationshipBinding.class);
					binding.setRelationship(relationship);
					JoinColumn joinColumn = (JoinColumn) ZenlevikModelFactory.createInstance(JoinColumn.class);
					// A relationship named owner gets the join column owner_id.
					joinColumn.setName(relationship.getName() + "_id"); //$NON-NLS-1$
					binding.getJoinTable().getJoinColumns().add(joinColumn);
					bindings.add(binding);
				}
				stale.remove(binding);
			}
			bindings.removeAll(stale);
		}
		return bindings;
	}

	private DataType getDataType() {
		return eContainer() instanceof DataType ? (DataType) eContainer() : null;
	}
}
