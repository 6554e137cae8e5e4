/*
 * Adds nothing to DescendantGenerator; its children generate as inherited.
 */
package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.generator.DescendantGenerator;

public class FragmentGenerator extends DescendantGenerator {

}
