/*
 * Builds a generation variable named by the descriptor's "name" attribute. Its value is the list
 * of every DataType core the search provider finds in the workspace project named by the "project"
 * attribute.
 */
package org.zenlevik.core.generate.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.zenlevik.core.generate.context.AbstractGenerationVariableProvider;
import org.zenlevik.core.generate.context.GenerationVariable;
import org.zenlevik.core.generate.context.IGenerationVariable;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.PersistenceManager;

/**
 * A contributed variable provider: the data types of the model project named by its "project" attribute.
 */
public class DataTypesVariableProvider extends AbstractGenerationVariableProvider {

	public IGenerationVariable getGenerationVariable() {
		List<Core> dataTypes = new ArrayList<Core>();
		try {
			// The project is looked up by name in the workspace root.
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(getDescriptor().getAttribute("project"));
			// Only DataType instances are kept, in the order the search provider returns them.
			for (Core core : PersistenceManager.getProvider().getSearchProvider().findByProject(project))
				if (core instanceof DataType)
					dataTypes.add(core);
		} catch (Exception x) {
			// Any failure during the search becomes unchecked, so no variable is built from a
			// partial list.
			throw new RuntimeException(x);
		}
		GenerationVariable variable = new GenerationVariable();
		variable.setName(getDescriptor().getAttribute("name"));
		// With no data types in the project, the value is an empty list rather than null.
		variable.setValue(dataTypes);
		return variable;
	}
}
