package org.zenlevik.core.model.data;

/**
 * The cardinality of a relationship end.
 */
public enum Cardinality {
	ONE, MANY;
}
