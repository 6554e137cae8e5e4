package org.zenlevik.core.generate.context;

/**
 * A named value made by a variable provider.
 */
public class GenerationVariable implements IGenerationVariable {

	private String name;

	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
