package org.zenlevik.core.model.web;

/**
 * The scope of a conversation.
 */
public enum Scope {
	REQUEST, SESSION, APPLICATION;

	/**
	 * @param literal A scope name, any case
	 * @return The scope, or null
	 */
	public static Scope get(String literal) {
		for (Scope scope : values()) {
			if (scope.name().equalsIgnoreCase(literal)) {
				return scope;
			}
		}
		return null;
	}
}
