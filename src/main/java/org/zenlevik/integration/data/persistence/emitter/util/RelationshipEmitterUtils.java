package org.zenlevik.integration.data.persistence.emitter.util;

import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.Relationship;

/**
 * Decides which end of a bidirectional relationship owns the mapping (the other end is emitted
 * with a mappedBy clause).
 */
public class RelationshipEmitterUtils {

	/**
	 * The MANY end of a one-to-many is the inverse end; between ends of the same cardinality the
	 * end whose data type (then relationship) name sorts last is the inverse end.
	 * @param relationship A relationship
	 * @return true if the relationship is the inverse end and is emitted with mappedBy
	 */
	public static boolean emitMappedByClause(Relationship relationship) {
		Relationship reverse = relationship.getReverseRelationship();
		if (reverse == null) {
			return false;
		}
		if (relationship.getCardinality() != reverse.getCardinality()) {
			return relationship.getCardinality() == Cardinality.MANY;
		}
		int order = compare(name(relationship.getParentDataType()), name(reverse.getParentDataType()));
		if (order == 0) {
			order = compare(relationship.getName(), reverse.getName());
		}
		return order > 0;
	}

	private static String name(org.zenlevik.core.model.data.DataType dataType) {
		return dataType == null ? "" : dataType.getName(); //$NON-NLS-1$
	}

	private static int compare(String a, String b) {
		return (a == null ? "" : a).compareTo(b == null ? "" : b); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
