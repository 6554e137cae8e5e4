package org.zenlevik.core.model.persistence.batch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Batch mode of the persistence provider: while it is on, saved model files are collected and
 * written once, at saveBatchedChanges or when batch mode is turned off.
 */
public class BatchPersistenceProviderUtils {

	private static boolean batchMode;

	private static final Set<Resource> BATCH = new LinkedHashSet<Resource>();

	/**
	 * Turns batch mode on.
	 * @param dsl Whether the run also keeps DSL sources of the saved models up to date (ignored:
	 * this plug-in builds none)
	 */
	public static synchronized void enableBatchMode(boolean dsl) {
		batchMode = true;
	}

	/**
	 * Writes the batched files and turns batch mode off.
	 */
	public static synchronized void disableBatchMode() {
		try {
			saveBatchedChanges();
		} finally {
			batchMode = false;
		}
	}

	public static synchronized boolean isBatchMode() {
		return batchMode;
	}

	/**
	 * @param resource A model file to write at the end of the batch
	 */
	public static synchronized void addBatchedChange(Resource resource) {
		BATCH.add(resource);
	}

	/**
	 * @param resource A model file
	 * @return true if it waits in the batch
	 */
	public static synchronized boolean isBatched(Resource resource) {
		return BATCH.contains(resource);
	}

	/**
	 * Writes every batched file once; the batch is empty afterwards.
	 * @throws RuntimeException If a file cannot be written (the others are still written)
	 */
	public static synchronized void saveBatchedChanges() {
		List<Resource> resources = new ArrayList<Resource>(BATCH);
		BATCH.clear();
		RuntimeException failure = null;
		for (Resource resource : resources) {
			try {
				if (resource.getResourceSet() != null) {
					resource.save(null);
				}
			} catch (IOException x) {
				if (failure == null) {
					failure = new RuntimeException("Unable to save " + resource.getURI(), x); //$NON-NLS-1$
				}
			}
		}
		if (failure != null) {
			throw failure;
		}
	}
}
