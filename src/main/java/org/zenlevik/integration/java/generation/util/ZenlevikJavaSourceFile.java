package org.zenlevik.integration.java.generation.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.zenlevik.eclipse.util.ResourceUtils;

/**
 * A Java source file of the workspace that generated text is injected into, by plain text processing of
 * its source (comments and literals are skipped when looking for methods and braces).
 */
public class ZenlevikJavaSourceFile {

	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	private final IFile file;

	public ZenlevikJavaSourceFile(IFile file) {
		this.file = file;
	}

	/**
	 * Injects the text into the body of the method, at its beginning or its end, unless the body already
	 * holds the check text (or, without one, the text itself), so the text is injected once only.
	 * @param methodName The method's name
	 * @param parameterTypes Not read: the text goes into the first method of that name
	 * @param text The text to inject
	 * @param beginning true to inject at the beginning of the body, false at its end
	 * @param checkExistsText The text whose presence in the body means the injection was done; blank for the
	 * text itself
	 * @throws CoreException If the file cannot be read or written, or has no such method
	 */
	public void injectTextIntoMethod(String methodName, String[] parameterTypes, String text, boolean beginning,
			String checkExistsText) throws CoreException {
		if (StringUtils.isBlank(text)) {
			return;
		}
		String source = ResourceUtils.readFile(file);
		String code = mask(source);
		int[] body = findMethodBody(code, methodName);
		if (body == null) {
			throw new CoreException(new Status(IStatus.ERROR, "org.zenlevik.core.generate", //$NON-NLS-1$
					"No method " + methodName + " in " + file.getFullPath())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String bodyText = source.substring(body[0] + 1, body[1]);
		if (bodyText.contains(StringUtils.isBlank(checkExistsText) ? text : checkExistsText)) {
			return;
		}
		String indent = indentOf(source, body[0]) + "\t"; //$NON-NLS-1$
		String injection = indent + text.trim().replaceAll("\r?\n", NL + indent); //$NON-NLS-1$
		String result;
		if (beginning) {
			result = source.substring(0, body[0] + 1) + NL + injection + source.substring(body[0] + 1);
		} else {
			int end = body[1];
			while (end > body[0] + 1 && (source.charAt(end - 1) == ' ' || source.charAt(end - 1) == '\t')) {
				end--;
			}
			String before = source.substring(0, end);
			if (!before.endsWith("\n")) { //$NON-NLS-1$
				before += NL;
			}
			result = before + injection + NL + indentOf(source, body[0]) + source.substring(body[1]);
		}
		ResourceUtils.writeFile(file, result);
	}

	/**
	 * The offsets of the opening and closing braces of the method's body in the masked code, or null.
	 */
	private static int[] findMethodBody(String code, String methodName) {
		Matcher matcher = Pattern.compile("\\b" + Pattern.quote(methodName) + "\\s*\\(").matcher(code); //$NON-NLS-1$ //$NON-NLS-2$
		while (matcher.find()) {
			if (code.substring(0, matcher.start()).matches("(?s).*\\bnew\\s+$")) { //$NON-NLS-1$
				continue;
			}
			int close = matching(code, matcher.end() - 1, '(', ')');
			if (close < 0) {
				return null;
			}
			Matcher rest = Pattern.compile("\\s*(throws\\s+[\\w.$\\s,<>?]+)?\\{").matcher(code); //$NON-NLS-1$
			rest.region(close + 1, code.length());
			if (rest.lookingAt()) {
				int open = rest.end() - 1;
				int end = matching(code, open, '{', '}');
				return end < 0 ? null : new int[] { open, end };
			}
		}
		return null;
	}

	/**
	 * The offset of the bracket closing the one at the offset, or -1.
	 */
	private static int matching(String code, int open, char opening, char closing) {
		int depth = 0;
		for (int i = open; i < code.length(); i++) {
			if (code.charAt(i) == opening) {
				depth++;
			} else if (code.charAt(i) == closing && --depth == 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The leading white space of the line holding the offset.
	 */
	private static String indentOf(String source, int offset) {
		int start = source.lastIndexOf('\n', offset) + 1;
		int end = start;
		while (end < source.length() && (source.charAt(end) == ' ' || source.charAt(end) == '\t')) {
			end++;
		}
		return source.substring(start, end);
	}

	/**
	 * The source with the contents of comments and string and character literals blanked out (line breaks
	 * kept), so offsets stay the same.
	 */
	private static String mask(String source) {
		StringBuilder code = new StringBuilder(source);
		int i = 0;
		while (i < code.length()) {
			char c = code.charAt(i);
			int end;
			if (c == '/' && i + 1 < code.length() && code.charAt(i + 1) == '/') {
				end = source.indexOf('\n', i);
				end = end < 0 ? code.length() : end;
			} else if (c == '/' && i + 1 < code.length() && code.charAt(i + 1) == '*') {
				end = source.indexOf("*/", i + 2); //$NON-NLS-1$
				end = end < 0 ? code.length() : end + 2;
			} else if (c == '"' || c == '\'') {
				end = i + 1;
				while (end < code.length() && code.charAt(end) != c && code.charAt(end) != '\n') {
					end += code.charAt(end) == '\\' ? 2 : 1;
				}
				end = Math.min(end + 1, code.length());
			} else {
				i++;
				continue;
			}
			for (int j = i; j < end; j++) {
				if (code.charAt(j) != '\n') {
					code.setCharAt(j, ' ');
				}
			}
			i = end;
		}
		return code.toString();
	}
}
