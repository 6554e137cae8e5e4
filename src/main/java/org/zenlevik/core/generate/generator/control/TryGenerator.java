package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.generator.DescendantGenerator;

public class TryGenerator extends DescendantGenerator {

}
