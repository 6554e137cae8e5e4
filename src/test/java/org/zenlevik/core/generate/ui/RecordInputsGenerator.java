package org.zenlevik.core.generate.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;

/**
 * A contributed generator whose result is the context it is given: it prints the variables (model elements by
 * name) and keeps them for the tests.
 */
public class RecordInputsGenerator extends AbstractGenerator {

	public static volatile Map<String, Object> recorded;

	public void generate(IGenerationContext context) {
		Map<String, Object> inputs = new TreeMap<String, Object>();
		for (Map.Entry<String, Object> variable : context.getVariables().entrySet())
			inputs.put(variable.getKey(), name(variable.getValue()));
		System.out.println("Generated from the inputs " + inputs);
		recorded = inputs;
	}

	private static Object name(Object value) {
		if (value instanceof Project)
			return "project " + ((Project) value).getName();
		if (value instanceof Core)
			return ((Core) value).getName();
		if (value instanceof List) {
			List<Object> names = new ArrayList<Object>();
			for (Object element : (List<?>) value)
				names.add(name(element));
			return names;
		}
		return value;
	}
}
