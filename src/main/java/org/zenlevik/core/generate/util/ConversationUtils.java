/*
 * Turns a conversation's variable into text: either a scoped path formatted from the variable's
 * declaration, or a separator-joined path of parent display path, conversation name and variable
 * name.
 */
package org.zenlevik.core.generate.util;

import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;

public class ConversationUtils {

	public static String getWebVariablePath(Conversation conversation,
			String variableName) {
		ScopedVariableFormatter formatter = new ScopedVariableFormatter();

		VariableDeclaration variable = VariableUtils.getVariable(
				conversation, variableName);
		// An unknown variable name gives an empty string, not null.
		if (variable == null) {
			return "";
		}
		VariablePath variablePath = VariableUtils.createVariablePath(variable);
		return formatter.format(variablePath);
	}

	public static String getConversationPath(Conversation conversation,
			String separator, String variableName) {
		StringBuilder buffer = new StringBuilder();
		// With separator "/" this yields parentPath/conversationName/variableName; the variable is
		// not looked up, so it need not exist.
		buffer.append(conversation.getIndexedParentReference().getDisplayPath()).append(separator);
		buffer.append(conversation.getName()).append(separator);
		buffer.append(variableName);
		return buffer.toString();
	}
}
