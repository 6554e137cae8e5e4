/*
 * JET file generator whose category is null rather than a web category.
 */
package org.zenlevik.core.generate.generator.jet;

public class ModelProjectRelativeJetGenerator extends JetFileGenerator {

	@Override
	protected String getCategory() {
		return null;
	}

}
