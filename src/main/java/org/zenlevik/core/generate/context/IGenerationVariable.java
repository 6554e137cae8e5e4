/*
 * A named value that a variable provider adds to a generation context.
 */
package org.zenlevik.core.generate.context;

public interface IGenerationVariable {

	public String getName();
	
	public Object getValue();
}
