package org.zenlevik.core.model.context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

/**
 * Resolves variable names against the declarations in scope of a model element, and parses texts
 * with variable references: ${name.property} or :name (query parameter).
 */
public class VariableParser {

	private static final Pattern REFERENCE = Pattern.compile(
			"\\$\\{\\s*([A-Za-z_][\\w]*(?:\\.[A-Za-z_][\\w]*)*)\\s*\\}|(?<![\\w:]):([A-Za-z_][\\w]*(?:\\.[A-Za-z_][\\w]*)*)"); //$NON-NLS-1$

	/**
	 * @param context The design context
	 * @param text A text
	 * @return The text with the paths of the variables it refers to that are in scope
	 */
	public static VariableText parseVariableText(DesignContext context, String text) {
		VariableText variableText = (VariableText) ZenlevikModelFactory.createInstance(VariableText.class);
		variableText.setText(text);
		if (text != null) {
			Matcher matcher = REFERENCE.matcher(text);
			while (matcher.find()) {
				String name = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
				VariablePath path = getVariablePath(context, name);
				if (path != null) {
					variableText.getVariablePaths().add(path);
				}
			}
		}
		return variableText;
	}

	/**
	 * @param context The design context
	 * @param variableName A variable name, optionally followed by .property names
	 * @return The path from the nearest declaration of that name in scope, or null if none
	 */
	public static VariablePath getVariablePath(DesignContext context, String variableName) {
		if (variableName == null || variableName.length() == 0) {
			return null;
		}
		String[] segments = variableName.split("\\."); //$NON-NLS-1$
		VariableDeclaration root = findDeclaration(context.getElement(), segments[0]);
		if (root == null) {
			return null;
		}
		VariablePath path = (VariablePath) ZenlevikModelFactory.createInstance(VariablePath.class);
		path.setRoot(root);
		for (int i = 1; i < segments.length; i++) {
			path.getProperties().add(segments[i]);
		}
		return path;
	}

	/**
	 * Looks at the variable declarations held by the element, then by each of its containers.
	 */
	private static VariableDeclaration findDeclaration(EObject element, String name) {
		for (EObject scope = element; scope != null; scope = scope.eContainer()) {
			for (EReference reference : scope.eClass().getEAllContainments()) {
				if (!reference.isMany() || !isDeclarationType(reference)) {
					continue;
				}
				for (Object child : (java.util.List<?>) scope.eGet(reference)) {
					if (child instanceof VariableDeclaration && name.equals(((VariableDeclaration) child).getName())) {
						return (VariableDeclaration) child;
					}
				}
			}
		}
		return null;
	}

	private static boolean isDeclarationType(EReference reference) {
		Class<?> type = reference.getEReferenceType().getInstanceClass();
		return type != null && VariableDeclaration.class.isAssignableFrom(type);
	}
}
