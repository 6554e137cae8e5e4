package org.zenlevik.core.model.registry;

/**
 * A kind of core: its id, the model interface and the file extension of its stored files.
 */
public class ZenlevikType {

	private final String id;

	private final Class<?> modelClass;

	private final String fileExtension;

	/**
	 * @param id The type id
	 * @param modelClass The model interface of cores of this type
	 * @param fileExtension The extension of the files holding such cores, or null for cores that
	 * have no file of their own (folders, nested cores)
	 */
	public ZenlevikType(String id, Class<?> modelClass, String fileExtension) {
		this.id = id;
		this.modelClass = modelClass;
		this.fileExtension = fileExtension;
	}

	public String getId() {
		return id;
	}

	public Class<?> getModelClass() {
		return modelClass;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	@Override
	public String toString() {
		return id;
	}
}
