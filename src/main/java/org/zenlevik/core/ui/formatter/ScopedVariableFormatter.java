package org.zenlevik.core.ui.formatter;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.Conversation;

/**
 * Formats a variable path as a JSP expression-language path, prefixed with the scope of the
 * conversation holding its root variable.
 */
public class ScopedVariableFormatter {

	/**
	 * @param variablePath A path rooted at a variable
	 * @return For variable "cart" of session conversation "checkout" with property "total",
	 * "sessionScope.checkout.cart.total"; for a variable outside conversations, "cart.total"
	 */
	public String format(VariablePath variablePath) {
		StringBuilder buffer = new StringBuilder();
		EObject owner = ((EObject) variablePath.getRoot()).eContainer();
		if (owner instanceof Conversation) {
			Conversation conversation = (Conversation) owner;
			buffer.append(conversation.getScope().name().toLowerCase()).append("Scope."); //$NON-NLS-1$
			buffer.append(conversation.getName()).append('.');
		}
		buffer.append(variablePath.getRoot().getName());
		for (String property : variablePath.getProperties()) {
			buffer.append('.').append(property);
		}
		return buffer.toString();
	}
}
