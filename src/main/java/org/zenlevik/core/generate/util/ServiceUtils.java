package org.zenlevik.core.generate.util;

import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

/**
 * Service utility methods
 * 
 */
public class ServiceUtils {
	
	/**
	 * Get Operation with the given name from the given Service
	 * @param service The Service object
	 * @param operationName The name of the operation to find
	 * @return The Operation with the given name from the given Service
	 */
	public static ZenlevikServiceOperation getOperation(Service service, String operationName) {
		try {
			for (Operation operation : service.getOperations()) {
				// Exact name match, and the first operation wins. The matching operation must be a
				// ZenlevikServiceOperation or the cast throws.
				if (operation.getName().equals(operationName)) {
					return (ZenlevikServiceOperation) operation;
				}
			}
		} catch (PersistenceException e) {
			throw new RuntimeException("Error getting operation: " + operationName + " from service: " + service.getName());
		}
		return null;
	}
}
