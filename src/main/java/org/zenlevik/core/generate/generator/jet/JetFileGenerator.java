/*
 * File generator whose text comes from a JET template, resolved by a JetTextProvider built over
 * this generator's descriptor.
 */
package org.zenlevik.core.generate.generator.jet;

import org.zenlevik.core.generate.generator.IGeneratorTextProvider;
import org.zenlevik.core.generate.generator.file.FileGenerator;

public abstract class JetFileGenerator extends FileGenerator {

	@Override
	public IGeneratorTextProvider getTextProvider() {
		return new JetTextProvider(getDescriptor());
	}
	

}
