package org.zenlevik.core.model.persistence;

/**
 * Signals that a model object could not be loaded or stored.
 */
public class PersistenceException extends Exception {

	private static final long serialVersionUID = 1L;

	public PersistenceException(String message) {
		super(message);
	}

	public PersistenceException(String message, Throwable cause) {
		super(message, cause);
	}
}
