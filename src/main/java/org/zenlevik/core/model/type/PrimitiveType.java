package org.zenlevik.core.model.type;

/**
 * The primitive types of the model.
 */
public enum PrimitiveType {
	BOOLEAN("boolean"), //$NON-NLS-1$
	DATE("date"), //$NON-NLS-1$
	DATETIME("dateTime"), //$NON-NLS-1$
	DECIMAL("decimal"), //$NON-NLS-1$
	IDENTIFIER("identifier"), //$NON-NLS-1$
	INTEGER("integer"), //$NON-NLS-1$
	LARGEDATA("largeData"), //$NON-NLS-1$
	LARGETEXT("largeText"), //$NON-NLS-1$
	TEXT("text"), //$NON-NLS-1$
	TIME("time"); //$NON-NLS-1$

	private final String literal;

	private PrimitiveType(String literal) {
		this.literal = literal;
	}

	/**
	 * @param literal A literal or constant name, any case (e.g. "text", "TEXT", "dateTime")
	 * @return The primitive type, or null if none matches
	 */
	public static PrimitiveType get(String literal) {
		if (literal == null) {
			return null;
		}
		for (PrimitiveType type : values()) {
			if (type.literal.equalsIgnoreCase(literal) || type.name().equalsIgnoreCase(literal)) {
				return type;
			}
		}
		return null;
	}
}
