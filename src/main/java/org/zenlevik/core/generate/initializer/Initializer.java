/*
 * Contract for producing a field's initial value as a string of expression text.
 */
package org.zenlevik.core.generate.initializer;

import org.zenlevik.core.model.data.Field;

public interface Initializer {

	String getInitialValue(Field field);
}
