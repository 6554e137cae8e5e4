package org.zenlevik.integration.data.persistence.model.datatype;

import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;

/**
 * Finds the bindings of data types.
 */
public class DefaultDataTypeBindingHelper {

	/**
	 * @param binding The binding of the relationship's data type
	 * @param relationship A relationship
	 * @return The binding of the owning end: the relationship's own binding, or for an inverse end
	 * the binding of its reverse relationship in the target data type; null if there is none
	 */
	public static RelationshipBinding getRelationshipOwnerBinding(DataTypeBinding binding, Relationship relationship) {
		Relationship owner = relationship;
		DataTypeBinding ownerBinding = binding;
		if (RelationshipEmitterUtils.emitMappedByClause(relationship)) {
			owner = relationship.getReverseRelationship();
			DataType target = owner.getParentDataType();
			ownerBinding = target == null ? null
					: (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(target, DataTypeBinding.class);
		}
		if (ownerBinding == null) {
			return null;
		}
		for (RelationshipBinding relationshipBinding : ownerBinding.getRelationshipBindings()) {
			if (relationshipBinding.getRelationship() == owner) {
				return relationshipBinding;
			}
		}
		return null;
	}
}
