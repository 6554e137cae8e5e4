/*
 * Finds or creates a named folder inside the parent container before children run, sets it as this
 * generator's core and keeps it in the folder field for getFolder.
 */
package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IFolderGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.ZenlevikModelFactory;

public class FolderGenerator extends CoreGenerator implements IFolderGenerator 
{
	private Folder folder;

	/**
	 * override to set the Cores. No Generators at this point!
	 */
	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		setCore(createFolder(context));
	}

	/**
	 * create the folder core
	 * 
	 * @param context -
	 *            the generation context
	 * @return Folder
	 */
	protected Folder createFolder(IGenerationContext context)
	{
		String name = getName(context);
		Container parent = null;

		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Folder must have a name.");
		}
		else
		{
			parent = getParentContainer();

			if (parent == null)
			{
				throw new RuntimeException("Unable to find container for folder: " + name);
			}

			// Lookup is by name under the parent; only a folder not found here is created and
			// registered, so running again over an existing model adds no duplicate.
			folder = GeneratorUtils.getFolder(getContext(), parent, name);

	        if (folder == null) {
	        	
				folder = (Folder) ZenlevikModelFactory
						.createInstance(Folder.class);
				folder.setName(name);
	
				registerCoreChange(folder, parent);
			}	
			
			return folder;
		}
	}

	/**
	 * Null until generateBeforeChildren has called createFolder.
	 */
	public Folder getFolder()
	{
		return folder;
	}
}
