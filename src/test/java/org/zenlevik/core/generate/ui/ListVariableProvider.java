/*
 * Builds a variable named by the "name" attribute whose value is the "default" attribute split on
 * commas.
 */
package org.zenlevik.core.generate.ui;

import java.util.ArrayList;
import java.util.Arrays;

import org.zenlevik.core.generate.context.AbstractGenerationVariableProvider;
import org.zenlevik.core.generate.context.GenerationVariable;
import org.zenlevik.core.generate.context.IGenerationVariable;

/**
 * A contributed variable provider: the list of the comma-separated words of its "default" attribute.
 */
public class ListVariableProvider extends AbstractGenerationVariableProvider {

	public IGenerationVariable getGenerationVariable() {
		GenerationVariable variable = new GenerationVariable();
		variable.setName(getDescriptor().getAttribute("name"));
		// Split without trimming, so "dao,service,web" gives three words. The copy into an
		// ArrayList makes the list growable, unlike the fixed-size one from Arrays.asList.
		variable.setValue(new ArrayList<String>(Arrays.asList(getDescriptor().getAttribute("default").split(","))));
		return variable;
	}
}
