package org.zenlevik.core.generate.workspace;

/**
 * The instance classes of the test bundle's generation/workspace.ecore: their simple names are the descriptor types of its Ecore generation resources.
 */
public interface GenerationModel {

	interface Resource {
	}

	interface SetAutoBuild {
	}

	interface SetVariable {
	}

	interface InvokeSnippet {
	}
}
