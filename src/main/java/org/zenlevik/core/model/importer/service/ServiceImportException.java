package org.zenlevik.core.model.importer.service;

/**
 * Signals that a service could not be imported into the model.
 */
public class ServiceImportException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceImportException(String message, Throwable cause) {
		super(message, cause);
	}
}
