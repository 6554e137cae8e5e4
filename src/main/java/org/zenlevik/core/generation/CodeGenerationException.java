package org.zenlevik.core.generation;

/**
 * A failure to set up or run a code generation (for example a missing JET descriptor or template loader).
 */
public class CodeGenerationException extends Exception {

	private static final long serialVersionUID = 1L;

	public CodeGenerationException(String message) {
		super(message);
	}

	public CodeGenerationException(Throwable cause) {
		super(cause);
	}
}
