/*
 * Merges properties text by keeping the existing file verbatim and appending only those new lines
 * whose key is not already defined there. New lines are keyed by the text before their first "=".
 * New lines without an "=", such as comments or colon-separated entries, are dropped. When the new
 * content is null or the file does not exist, the new content is returned unchanged.
 */
package org.zenlevik.core.generate.generator.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.eclipse.util.ResourceUtils;

public class PropertiesMerger implements IFileMerger {
	public String merge(String newContent, IFile existingFile) {
		// With no existing file, the whole new content is written as is.
		if (newContent == null || !existingFile.exists()) {
			return newContent;
		}

		try {
			String existingContents = ResourceUtils.readFile(existingFile);
			// The buffer starts with the existing text, so the writer appends after it.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(existingContents.length());
			byteArrayOutputStream.write(existingContents.getBytes());

			// Existing keys are read with Properties.load, so keys using ":" or whitespace
			// separators still count as defined.
			Properties existingProperties = this.getProperties(existingFile);
			PrintWriter existingContentsWriter = new PrintWriter(byteArrayOutputStream);

			// For example, existing "a=1" with new "a=2\nb=3" yields "a=1" followed by "b=3" on a
			// line of its own, even when the existing text does not end with a line break.
			boolean separate = existingContents.length() > 0 && !existingContents.endsWith("\n");
			// Splits on both LF and CRLF line endings.
			String[] lines = newContent.split("\\r?\\n");
			for (String line : lines) {
				String propertyName = this.getPropertyNameFromLine(line);
				// A key already in the file keeps its existing value. Existing keys are not
				// updated while looping, so a key repeated in the new content is appended each
				// time.
				if (propertyName != null && existingProperties.getProperty(propertyName) == null) {
					if (separate) {
						existingContentsWriter.println();
						separate = false;
					}
					// println ends each appended line with the platform line separator.
					existingContentsWriter.println(line);
				}
			}

			existingContentsWriter.flush();
			newContent = byteArrayOutputStream.toString();
		} catch (Exception e) {
			// Any read or write failure becomes a RuntimeException naming the file.
			throw new RuntimeException("Unable to merge properties: " + existingFile.toString());
		}

		return newContent;
	}

	public String getPropertyNameFromLine(String propertyLine) {
		// Example: " key = value" yields "key", and "a=b=c" yields "a"; a line without "=" yields
		// null.
		int index = propertyLine.indexOf("=");
		String propertyName = null;
		if (index != -1) {
			propertyName = propertyLine.substring(0, index).trim();
		}

		return propertyName;
	}

	protected Properties getProperties(String content) throws CoreException, IOException {
		Properties props = new Properties();
		InputStream inputStream = null;
		try {
			inputStream = IOUtils.toInputStream(content);
			props.load(inputStream);
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
		return props;
	}

	protected Properties getProperties(IFile settingsFile) throws CoreException, IOException {
		Properties props = new Properties();
		InputStream inputStream = null;

		// A missing file yields empty Properties, so every keyed line counts as new.
		if (settingsFile.exists()) {
			try {
				inputStream = settingsFile.getContents(true);
				props.load(inputStream);
			} finally {
				IOUtils.closeQuietly(inputStream);
			}
		}

		return props;
	}
}
