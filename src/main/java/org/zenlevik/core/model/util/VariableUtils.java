package org.zenlevik.core.model.util;

import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;

/**
 * Creates variables, outputs and constants, and finds the variables of cores by name.
 */
public class VariableUtils {

	public static VariableDeclaration createVariable(String name, PrimitiveType type, boolean isCollection) {
		return createVariable(name, primitive(type), isCollection);
	}

	/**
	 * @param name The variable name
	 * @param type The type (copied into the variable)
	 * @param isCollection Whether the variable holds a collection
	 * @return A new variable declaration
	 */
	public static VariableDeclaration createVariable(String name, IType type, boolean isCollection) {
		VariableDeclaration variable = (VariableDeclaration) ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		populate(variable, name, type, isCollection);
		return variable;
	}

	public static WebVariableDeclaration createWebVariable(String name, PrimitiveType type, boolean isCollection) {
		return createWebVariable(name, primitive(type), isCollection);
	}

	public static WebVariableDeclaration createWebVariable(String name, IType type, boolean isCollection) {
		WebVariableDeclaration variable = (WebVariableDeclaration) ZenlevikModelFactory.createInstance(WebVariableDeclaration.class);
		populate(variable, name, type, isCollection);
		return variable;
	}

	public static Output createOutput(String name, PrimitiveType type, VariableDeclaration assignedVariable, boolean isCollection) {
		return createOutput(name, primitive(type), assignedVariable, isCollection);
	}

	/**
	 * @param name The output name
	 * @param type The type (copied into the output)
	 * @param assignedVariable The variable the output is read from, or null
	 * @param isCollection Whether the output is a collection
	 * @return A new output
	 */
	public static Output createOutput(String name, IType type, VariableDeclaration assignedVariable, boolean isCollection) {
		Output output = (Output) ZenlevikModelFactory.createInstance(Output.class);
		populate(output, name, type, isCollection);
		output.setVariablePath(createVariablePath(assignedVariable));
		return output;
	}

	public static Constant createConstant(String name, PrimitiveType type) {
		Constant constant = (Constant) ZenlevikModelFactory.createInstance(Constant.class);
		constant.setName(name);
		constant.setDataType(primitive(type));
		return constant;
	}

	/**
	 * @param variable A variable, or null
	 * @return A path rooted at the variable, or null
	 */
	public static VariablePath createVariablePath(VariableDeclaration variable) {
		if (variable == null) {
			return null;
		}
		VariablePath path = (VariablePath) ZenlevikModelFactory.createInstance(VariablePath.class);
		path.setRoot(variable);
		return path;
	}

	/**
	 * @param core An operation or named query
	 * @param name An input name
	 * @return The input of that name, or null
	 */
	public static VariableDeclaration getInput(Core core, String name) {
		if (core instanceof Operation) {
			return find(((Operation) core).getInputs(), name);
		}
		if (core instanceof NamedQuery) {
			return find(((NamedQuery) core).getInputs(), name);
		}
		return null;
	}

	/**
	 * @param core An operation or named query
	 * @param name An output name
	 * @return The output of that name, or null
	 */
	public static VariableDeclaration getOutput(Core core, String name) {
		if (core instanceof Operation) {
			return find(((Operation) core).getOutputs(), name);
		}
		if (core instanceof NamedQuery) {
			return find(((NamedQuery) core).getOutputs(), name);
		}
		return null;
	}

	/**
	 * @param core An operation, service, web controller or conversation
	 * @param name A variable name
	 * @return The variable of that name (for an operation, an input of that name too), or null
	 */
	public static VariableDeclaration getVariable(Core core, String name) {
		if (core instanceof ZenlevikServiceOperation) {
			return getVariable((ZenlevikServiceOperation) core, name);
		}
		if (core instanceof Conversation) {
			return getVariable((Conversation) core, name);
		}
		if (core instanceof WebController) {
			return find(((WebController) core).getVariables(), name);
		}
		if (core instanceof ZenlevikService) {
			return find(((ZenlevikService) core).getVariables(), name);
		}
		return null;
	}

	public static VariableDeclaration getVariable(ZenlevikServiceOperation operation, String name) {
		VariableDeclaration variable = find(operation.getVariables(), name);
		return variable != null ? variable : find(operation.getInputs(), name);
	}

	public static VariableDeclaration getVariable(Conversation conversation, String name) {
		return find(conversation.getVariables(), name);
	}

	/**
	 * @param core An operation, service, web controller or conversation
	 * @param variable The variable to add (a web variable for controllers and conversations)
	 * @return The variable
	 */
	public static VariableDeclaration addVariable(Core core, VariableDeclaration variable) {
		if (core instanceof ZenlevikServiceOperation) {
			((ZenlevikServiceOperation) core).getVariables().add(variable);
		} else if (core instanceof WebController) {
			((WebController) core).getVariables().add((WebVariableDeclaration) variable);
		} else if (core instanceof Conversation) {
			((Conversation) core).getVariables().add((WebVariableDeclaration) variable);
		} else if (core instanceof ZenlevikService) {
			((ZenlevikService) core).getVariables().add(variable);
		}
		return variable;
	}

	private static PrimitiveDataType primitive(PrimitiveType type) {
		PrimitiveDataType dataType = (PrimitiveDataType) ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		dataType.setType(type);
		return dataType;
	}

	private static void populate(VariableDeclaration variable, String name, IType type, boolean isCollection) {
		variable.setName(name);
		variable.setDataType(type == null ? null : (IType) EcoreUtil.copy(type));
		variable.setCollection(isCollection);
	}

	private static <T extends VariableDeclaration> T find(List<T> variables, String name) {
		for (T variable : variables) {
			if (variable.getName() != null && variable.getName().equals(name)) {
				return variable;
			}
		}
		return null;
	}
}
