package org.zenlevik.core.model;

/**
 * The languages of textual method implementations.
 */
public enum Language {
	JAVA, GROOVY;
}
