package org.zenlevik.core.model;

/**
 * A folder (model package) of a project: a workspace folder holding core files.
 */
public interface Folder extends Core, Container {

	String getName();
}
