package org.zenlevik.core.util;

import java.util.Map;

/**
 * Java naming helpers.
 */
public class JavaUtils {

	/**
	 * "order item-2" gives "order_item_2"; a leading digit is prefixed with "_".
	 */
	public static String toJavaIdentifier(String text) {
		StringBuilder identifier = new StringBuilder();
		for (char c : text.toCharArray())
			identifier.append(Character.isJavaIdentifierPart(c) ? c : '_');
		if (identifier.length() == 0 || !Character.isJavaIdentifierStart(identifier.charAt(0)))
			identifier.insert(0, '_');
		return identifier.toString();
	}

	/**
	 * Replaces each "${name}" token of the text with the value of that name.
	 */
	public static String tokenize(String text, Map<String, Object> values) {
		for (Map.Entry<String, Object> value : values.entrySet())
			text = text.replace("${" + value.getKey() + "}", String.valueOf(value.getValue()));
		return text;
	}
}
