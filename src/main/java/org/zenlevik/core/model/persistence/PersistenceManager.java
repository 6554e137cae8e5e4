package org.zenlevik.core.model.persistence;

/**
 * Gives access to the persistence provider of the model.
 */
public class PersistenceManager {

	private static PersistenceProvider provider;

	/**
	 * @return The persistence provider, created on first use
	 */
	public static synchronized PersistenceProvider getProvider() {
		if (provider == null) {
			provider = new PersistenceProvider();
		}
		return provider;
	}
}
