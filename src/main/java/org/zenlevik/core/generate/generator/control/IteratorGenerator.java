/*
 * Generates its children once per element of a collection, exposing each element in the context
 * under the variable attribute's name. The collection attribute is resolved first as a snippet
 * object, then as a context variable name.
 */
package org.zenlevik.core.generate.generator.control;

import java.util.Collection;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;

public class IteratorGenerator extends DescendantGenerator {

	public void generate(IGenerationContext context) {
		String collectionName = getCollectionName(context);
		String variableName = getVariableName(context);

		if (collectionName != null && collectionName.length() != 0) {

			Collection<?> c = getCollection(context, collectionName);
			// A null or non-collection value produces no output and no error; only a null or empty
			// collection name throws.
			if (c != null) {
				for (Object o : c) {
					// The variable is set before and removed after each pass, so children see only
					// the current element.
					context.setVariable(variableName, o);
					
					super.generate(context);
					
					context.removeVariable(variableName);
				}
			}
		} else {
			throw new RuntimeException("No collection attribute specified for iterator.");
		}
	}
	
	protected String getCollectionName(IGenerationContext context) {
		return getDescriptor().getAttribute("collection");
	}
	
	protected Collection<?> getCollection(IGenerationContext context, String collectionName) {
		//try to get collection from attribute
		Object collection = SnippetRegistry.getInstance().getObjectAttribute(context, this, collectionName);
	
		//if the attribute could not be found, try to get from variable
		if(collection == null) {
			// The fallback lets collection simply name a variable, so collection items finds a
			// context variable called items.
			collection = context.getVariable(collectionName);
		}
		
		if(collection != null && collection instanceof Collection) {
			return (Collection<?>)collection;
		}
		
		return null;
	}
	
	protected String getVariableName(IGenerationContext context) {
		return getDescriptor().getAttribute("variable");
	}
	
}
