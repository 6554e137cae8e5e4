package org.zenlevik.extension.data.persistence;

/**
 * The operations cascaded along a relationship.
 */
public enum CascadeType {
	ALL, PERSIST, MERGE, REMOVE, REFRESH;
}
