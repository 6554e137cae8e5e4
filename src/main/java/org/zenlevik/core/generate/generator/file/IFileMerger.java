/*
 * Contract for combining generated text with an existing file, returning the text to write.
 */
package org.zenlevik.core.generate.generator.file;

import org.eclipse.core.resources.IFile;

public interface IFileMerger {
	public String merge(String newFileContent, IFile existingFile);
}
