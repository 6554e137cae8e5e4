package org.zenlevik.core.model.registry;

import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;

/**
 * The core types of the model and the extensions of their files.
 */
public class CommonZenlevikTypes {

	/** The project model, stored as project.zproject at the project root */
	public static final ZenlevikType PROJECT = new ZenlevikType("project", Project.class, "zproject"); //$NON-NLS-1$ //$NON-NLS-2$

	/** A workspace folder */
	public static final ZenlevikType FOLDER = new ZenlevikType("folder", Folder.class, null); //$NON-NLS-1$

	public static final ZenlevikType DATATYPE = new ZenlevikType("dataType", DataType.class, "datatype"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final ZenlevikType DATASTORE = new ZenlevikType("dataStore", DataStore.class, "datastore"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final ZenlevikType SERVICE = new ZenlevikType("service", Service.class, "service"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final ZenlevikType WEBCONTROLLER = new ZenlevikType("webController", WebController.class, "webcontroller"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final ZenlevikType EXCEPTION = new ZenlevikType("exception", org.zenlevik.core.model.service.Exception.class, "exception"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Nested in a data store */
	public static final ZenlevikType NAMEDQUERY = new ZenlevikType("namedQuery", NamedQuery.class, null); //$NON-NLS-1$

	/** Nested in a service or web controller */
	public static final ZenlevikType OPERATION = new ZenlevikType("operation", Operation.class, null); //$NON-NLS-1$

	/** Nested in a web controller */
	public static final ZenlevikType CONVERSATION = new ZenlevikType("conversation", Conversation.class, null); //$NON-NLS-1$

	private static final ZenlevikType[] ALL = { PROJECT, FOLDER, DATATYPE, DATASTORE, SERVICE, WEBCONTROLLER,
			EXCEPTION, NAMEDQUERY, OPERATION, CONVERSATION };

	/**
	 * @param extension A file extension
	 * @return The type stored in files of that extension, or null
	 */
	public static ZenlevikType getTypeByExtension(String extension) {
		for (ZenlevikType type : ALL) {
			if (type.getFileExtension() != null && type.getFileExtension().equals(extension)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * @param object A model object
	 * @return The most specific type the object is an instance of, or null
	 */
	public static ZenlevikType getType(Object object) {
		for (ZenlevikType type : ALL) {
			if (type.getModelClass().isInstance(object)) {
				return type;
			}
		}
		return null;
	}
}
