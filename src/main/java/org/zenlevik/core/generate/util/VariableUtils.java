/*
 * Builds and looks up variable-like model elements for ZenleVik cores. The create methods get a
 * fresh instance from ZenlevikModelFactory and hand it to populateVariable, which sets the name, a
 * copied data type and the collection flag. The DataType and PrimitiveType overloads first turn
 * their argument into an IType: the complex data type, or a new PrimitiveDataType wrapping the
 * primitive. The get methods scan a core's lists by exact name and return the first match or null.
 * addVariable appends to the list that matches the core's kind, and convertToPrimitive maps type
 * names onto PrimitiveType.
 */
package org.zenlevik.core.generate.util;

import java.util.Iterator;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.data.DataType;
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

public class VariableUtils {	
	
	/**
	 * Delegates with the DataType's complex data type as the IType; a null dataType throws
	 * NullPointerException here.
	 */
	public static WebVariableDeclaration createWebVariable(String variableName, DataType dataType, boolean isCollection) {
		return createWebVariable(variableName, dataType.getComplexDataType(), isCollection);
	}
	
	/**
	 * Wraps the primitive in a new PrimitiveDataType so the IType overload can copy it into the
	 * declaration.
	 */
	public static WebVariableDeclaration createWebVariable(String variableName, PrimitiveType primitiveType, boolean isCollection) {
		PrimitiveDataType primitiveDataType = (PrimitiveDataType) ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		primitiveDataType.setType(primitiveType);
		return createWebVariable(variableName, primitiveDataType, isCollection);
	}
	
	/**
	 * Creates a WebVariableDeclaration, the kind that addVariable casts to for WebController and
	 * Conversation cores.
	 */
	public static WebVariableDeclaration createWebVariable(String variableName, IType type, boolean isCollection) {
		WebVariableDeclaration variableDeclaration = (WebVariableDeclaration) ZenlevikModelFactory.createInstance(WebVariableDeclaration.class);		
		populateVariable(variableDeclaration, variableName, type, isCollection);
		return variableDeclaration;
	}
	
	public static VariableDeclaration createVariable(String variableName, DataType dataType, boolean isCollection) {
		return createVariable(variableName, dataType.getComplexDataType(), isCollection);					
	}
	
	public static VariableDeclaration createVariable(String variableName, PrimitiveType primitiveType, boolean isCollection) {
		PrimitiveDataType primitiveDataType = (PrimitiveDataType) ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		primitiveDataType.setType(primitiveType);
		return createVariable(variableName, primitiveDataType, isCollection);
	}
	
	/**
	 * addVariable adds a declaration without a cast only for ZenlevikServiceOperation and
	 * ZenlevikService cores; the web cores cast to WebVariableDeclaration.
	 */
	public static VariableDeclaration createVariable(String variableName, IType type, boolean isCollection) {
		VariableDeclaration variableDeclaration = (VariableDeclaration) ZenlevikModelFactory.createInstance(VariableDeclaration.class);		
		populateVariable(variableDeclaration, variableName, type, isCollection);
		return variableDeclaration;
	}

	public static Output createOutput(String variableName, DataType dataType, VariableDeclaration variableDeclaration, boolean isCollection) {
		return createOutput(variableName, dataType.getComplexDataType(), variableDeclaration, isCollection);
	}
	
	public static Output createOutput(String variableName, PrimitiveType primitiveType, VariableDeclaration variableDeclaration, boolean isCollection) {
		PrimitiveDataType primitiveDataType = (PrimitiveDataType) ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		primitiveDataType.setType(primitiveType);
		return createOutput(variableName, primitiveDataType, variableDeclaration, isCollection);		
	}
	
	/**
	 * The output's variable path is rooted at variableDeclaration; with a null declaration,
	 * createVariablePath returns null and the output gets a null path.
	 */
	public static Output createOutput(String variableName, IType type, VariableDeclaration variableDeclaration, boolean isCollection) {
		Output output = (Output) ZenlevikModelFactory.createInstance(Output.class);		
		populateVariable(output, variableName, type, isCollection);
		output.setVariablePath(createVariablePath(variableDeclaration));
		return output;
	}
	
	public static void populateVariable(VariableDeclaration variableDeclaration, String variableName, DataType dataType, boolean isCollection) {
		populateVariable(variableDeclaration, variableName, dataType.getComplexDataType(), isCollection);
	}
	
	/**
	 * The type is copied with EcoreUtil.copy, so each declaration gets its own data type object
	 * and the caller's type, such as a DataType's complex type, is not shared.
	 */
	public static void populateVariable(VariableDeclaration variableDeclaration, String variableName, IType type, boolean isCollection) {
		variableDeclaration.setName(variableName);
		variableDeclaration.setDataType(EcoreUtil.copy(type));
		variableDeclaration.setCollection(isCollection);
	}
	
	public static Constant createConstant(String constantName, PrimitiveType primitiveType) {
		PrimitiveDataType primitiveDataType = (PrimitiveDataType) ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		primitiveDataType.setType(primitiveType);
		return createConstant(constantName, primitiveDataType);
	}
	
	/**
	 * The data type is copied as in populateVariable; a constant carries no collection flag.
	 */
	public static Constant createConstant(String constantName, PrimitiveDataType type) {		
		Constant constant = (Constant) ZenlevikModelFactory.createInstance(Constant.class);		
		constant.setName(constantName);
		constant.setDataType(EcoreUtil.copy(type));
		return constant;
	}
	
	/**
	 * Any core that is not an Operation is cast to NamedQuery, so passing another kind throws
	 * ClassCastException. Names are compared with equals, so matching is case-sensitive and a
	 * declaration with a null name throws NullPointerException.
	 */
	public static VariableDeclaration getInput(Core core, String variableName) {
		Iterator inputs = 
			((core instanceof Operation) ? ((Operation)core).getInputs() : ((NamedQuery)core).getInputs()).iterator();
		while (inputs.hasNext()) {
			VariableDeclaration vardeclare = (VariableDeclaration) inputs.next();
			if (vardeclare.getName().equals(variableName)) {
				return vardeclare;
			}
		}
		return null;
	}
	
	/**
	 * Dispatches on the core's kind, and any other kind returns null. The order of the instanceof
	 * tests decides which lookup runs if a core matches more than one type.
	 */
	public static VariableDeclaration getVariable(Core core, String variableName) {
		VariableDeclaration variableDeclaration = null;
		if (core instanceof ZenlevikServiceOperation) {
			variableDeclaration = getOperationVariable((ZenlevikServiceOperation)core, variableName);
		} else if (core instanceof WebController) {
			variableDeclaration = getWebControllerVariable((WebController) core, variableName);
		} else if (core instanceof Conversation) {
			variableDeclaration = getConversationVariable((Conversation) core, variableName);
		} else if (core instanceof ZenlevikService) {
			variableDeclaration = getServiceVariable((ZenlevikService) core, variableName);
		}
		return variableDeclaration;
	}
	
	/**
	 * Local variables are searched before inputs, so when a variable and an input share a name,
	 * the variable is returned.
	 */
	public static VariableDeclaration getOperationVariable(ZenlevikServiceOperation operation, String variableName) {
		Iterator variables = operation.getVariables().iterator();
		while (variables.hasNext()) {
			VariableDeclaration vardeclare = (VariableDeclaration) variables.next();
			if (vardeclare.getName().equals(variableName)) {
				return vardeclare;
			}
		}
		Iterator inputs = operation.getInputs().iterator();
		while (inputs.hasNext()) {
			VariableDeclaration vardeclare2 = (VariableDeclaration) inputs.next();
			if (vardeclare2.getName().equals(variableName)) {
				return vardeclare2;
			}
		}		
		return null;
	}
	
	public static VariableDeclaration getServiceVariable(ZenlevikService service, String variableName) {
		Iterator variables = service.getVariables().iterator();
		while (variables.hasNext()) {
			VariableDeclaration vardeclare = (VariableDeclaration) variables.next();
			if (vardeclare.getName().equals(variableName)) {
				return vardeclare;
			}
		}
		return null;
	}
	
	public static VariableDeclaration getWebControllerVariable(WebController webController, String variableName) {
		Iterator variables = webController.getVariables().iterator();
		while (variables.hasNext()) {
			VariableDeclaration vardeclare = (VariableDeclaration) variables.next();
			if (vardeclare.getName().equals(variableName)) {
				return vardeclare;
			}
		}
		return null;
	}	

	public static VariableDeclaration getConversationVariable(Conversation conversation, String variableName) {
		Iterator variables = conversation.getVariables().iterator();
		while (variables.hasNext()) {
			VariableDeclaration vardeclare = (VariableDeclaration) variables.next();
			if (vardeclare.getName().equals(variableName)) {
				return vardeclare;
			}
		}
		return null;
	}	
	
	/**
	 * Returns the same declaration for chaining; for a core of any other kind nothing is added and
	 * no error is raised. For WebController and Conversation the argument must be a
	 * WebVariableDeclaration or the cast throws ClassCastException.
	 */
	public static VariableDeclaration addVariable(Core core, VariableDeclaration variableDeclaration) {
		if (core instanceof ZenlevikServiceOperation) {
			((ZenlevikServiceOperation)core).getVariables().add(variableDeclaration);
		} else if (core instanceof WebController) {
			((WebController) core).getVariables().add((WebVariableDeclaration)variableDeclaration);
		} else if (core instanceof Conversation) {
			((Conversation)core).getVariables().add((WebVariableDeclaration)variableDeclaration);
		} else if (core instanceof ZenlevikService) {
			((ZenlevikService)core).getVariables().add(variableDeclaration);
		}
		return variableDeclaration;
	}
	
	/**
	 * Casts the getOutput result to Output; since the argument is an Operation, the lookup always
	 * takes the Operation branch.
	 */
	public static Output getOperationOutput(Operation operation, String variableName) {
		return (Output) getOutput(operation,variableName);
	}
	
	/**
	 * Works like getInput but over outputs, with the same NamedQuery cast for non-Operation cores
	 * and the same first match by exact name.
	 */
	public static VariableDeclaration getOutput(Core core, String variableName) {
		Iterator outputs = 
			((core instanceof Operation) ? ((Operation)core).getOutputs() : ((NamedQuery)core).getOutputs()).iterator();
		while (outputs.hasNext()) {
			VariableDeclaration vardeclare = (VariableDeclaration) outputs.next();
			if (vardeclare.getName().equals(variableName)) {
				return vardeclare;
			}
		}
		return null;
	}	

	/**
	 * Builds a path with only the root set to the declaration; a null declaration gives null
	 * rather than an empty path.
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
	 * Resolves the name through VariableParser in a DesignContext for the element, unlike the
	 * overload above, which wraps a declaration that is already known.
	 */
	public static VariablePath createVariablePath(IZenlevikElement zenlevikElement, String variableName) {
		return VariableParser.getVariablePath(new DesignContext(zenlevikElement), variableName);
	}
	
	/**
	 * Map the provided data type into a Zenlevik primitive type.
	 * 
	 * @param type
	 * @return
	 */
	public static PrimitiveType convertToPrimitive(String type) {
		PrimitiveType primitiveType = null;
		
		// The exact PrimitiveType lookup is tried first, and the looser Java-style names apply
		// only when it yields null.
		primitiveType = PrimitiveType.get(type);
		
		if (primitiveType == null) {
			// When the lookup returns null, "String" in any case maps to TEXT, "int", "Integer",
			// "long" and "short" map to INTEGER ignoring case, and any other name returns null. A
			// null type reaches equalsIgnoreCase and throws NullPointerException if
			// PrimitiveType.get(null) returns null.
			if (type.equalsIgnoreCase("string")) { //$NON-NLS-1$
				return PrimitiveType.TEXT; 
			} else if (type.equalsIgnoreCase("int") ||  //$NON-NLS-1$
					type.equalsIgnoreCase("Integer") ||  //$NON-NLS-1$
					type.equalsIgnoreCase("long") || //$NON-NLS-1$
					type.equalsIgnoreCase("short")) {  //$NON-NLS-1$
				// long and short both map to INTEGER, so the Java range of the source type is not
				// kept in the mapped type.
				return PrimitiveType.INTEGER;
			}
		}
		return primitiveType;
	}
}
