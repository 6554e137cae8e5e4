/*
 * Contract for a generator that exposes a single Folder through one getter.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.Folder;

public interface IFolderGenerator
{
	public Folder getFolder ();
}
