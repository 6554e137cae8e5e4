/*
 * Children of a protect block's finally step, run after the try step.
 */
package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.generator.DescendantGenerator;

public class FinallyGenerator extends DescendantGenerator {

}
