package org.zenlevik.core.generate.util;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.common.expression.EvaluationContext;
import org.zenlevik.common.expression.Expression;
import org.zenlevik.common.expression.IEvaluationContext;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.util.JavaUtils;

/**
 * Groovy Utility methods
 *
 */
public class GroovyUtils {
	
	/**
	 * The context and expression are built lazily once per instance and reused by later execute
	 * calls.
	 */
	private IEvaluationContext groovyContext;
	private Expression groovyExpression;
	private String expressionText;   
	private String name;

	public GroovyUtils(String name,String expressionText) {
		super();
		this.name = name;
		this.expressionText = expressionText;
	}
	
	private IEvaluationContext getEvaluationContext() {
		if (groovyContext==null) {
			groovyContext = new EvaluationContext();
		}
		return groovyContext;		
	}

	private Expression getExpression(IEvaluationContext context) {
		if (groovyExpression==null) {			
			// The script name is the instance name turned into a Java identifier, plus ".groovy".
			groovyExpression = new Expression(expressionText,context, JavaUtils.toJavaIdentifier(name) + ".groovy"); //$NON-NLS-1$
			groovyExpression.setUseZenlevikFunctions(false);
		}
		return groovyExpression;
	}
	
	/**
	 * Execute a Groovy expression script on the Generation context.
	 * 
	 * @param context
	 * @return
	 */
	public Object execute(GenerationContext context) {
		
		// The reused context is not cleared here, so keys loaded by earlier calls on this instance
		// stay in it. Cores are added after variables.
		IEvaluationContext groovyContext = getEvaluationContext();
		Expression groovyExpression = getExpression(groovyContext);
		
		// load the context variables into the groovy context
		// variables
		for (String key : context.getVariables().keySet()) {
			groovyContext.addVariable(key, context.getVariable(key));
		}
		// cores
		for (String key : context.getCores().keySet()) {
			groovyContext.addVariable(key, context.getCore(key));
		}
		
		try {
			return groovyExpression.evaluate();
		} catch (Exception x) {
			// Any evaluation failure is printed, then rethrown with the script text and the
			// original cause.
			x.printStackTrace();
			throw new RuntimeException("Error evaluating groovy script: " + expressionText, x); //$NON-NLS-1$
		}		
	}
	

	/**
	 * Check if the string is a Groovy script.
	 * @param possibleScript
	 * @return
	 */
	public static boolean isGroovyScript(String possibleScript) {
		if (possibleScript == null) {
			return false;
		}
		
		// Surrounding whitespace is ignored, so " ${x} " still counts as a script.
		possibleScript = possibleScript.trim();
		//if string starts with a ${ and ends with a }, it is a Groovy Script.
		if (possibleScript.startsWith("${") && possibleScript.endsWith("}")) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;	
		}
		return false;
	}
	
	/**
	 * Extract the body of the script from the Groovy script text.
	 * i.e: in case of ${...}, strip the ${ and }.
	 * @param text
	 * @return body of the script
	 */
	public static String extractScript(String text) {
		String groovyScript = null;
		
		// The cut is made on the trimmed text, as isGroovyScript checks it. For example, " ${abc} "
		// yields "abc".
		// Text that is not a script returns null.
		if (isGroovyScript(text)) {
			// strip the first 2 characters and last
			// ...remove ${} in ${...} 
			text = text.trim();
			groovyScript = text.substring(2,text.length()-1);
		} 
		
		return groovyScript;
		
	}
	
	public static Core getCoreAttribute(GenerationContext context, String text) {
		
		// A String result is taken as a core name and looked up in the context. Non-script text is
		// therefore treated as a name too.
		Object nameOrCore = getObjectAttribute(context, text);
		if (nameOrCore instanceof String) {
			return context.getCore((String) nameOrCore);
		} else if (nameOrCore instanceof Core ) {
			return (Core) nameOrCore;
		} else if ( nameOrCore == null ) {
			return null;			
		} else {
			throw new RuntimeException("Expected a core name or an actual core object but got this instead: " + nameOrCore.getClass().getName());
		}		
	}
	
	public static Object getObjectAttribute(GenerationContext context, String text) {
		
		Object result = text;
		
		// Non-script text is returned unchanged. A script's result may be any object.
		if (isGroovyScript(text)) {
			String expression = extractScript(text);
			GroovyUtils groovyUtils = new GroovyUtils("generation", expression);
			result = groovyUtils.execute(context);
		}
		
		return result;
	}
	
	public static String getTextAttribute(GenerationContext context, String text) {

		if (isGroovyScript(text)) {
			String expression = extractScript(text);
			GroovyUtils groovyUtils = new GroovyUtils("generation", expression);
			// The script must return a String, or the cast throws ClassCastException.
			text = (String) groovyUtils.execute(context);
		} 
		
		return text;
	}
	
	public static Boolean getBooleanAttribute(GenerationContext context, String booleanText, boolean defaultValue) {		

		// This starts at defaultValue, so a script result that is neither Boolean nor String gives
		// defaultValue.
		Boolean booleanValue = defaultValue;
		
		if (isGroovyScript(booleanText)) {
			String expression = GroovyUtils.extractScript(booleanText);
			GroovyUtils groovyUtils = new GroovyUtils("generation", expression);
			Object result = groovyUtils.execute(context);
			if (result instanceof Boolean) {
				booleanValue = (Boolean) result;
			} else if (result instanceof String) {
				booleanValue = getBooleanValue((String) result, defaultValue);
			}
		} else {
			booleanValue = getBooleanValue(booleanText, defaultValue);
		}
		
		return booleanValue;
	}
	
	public static boolean getBooleanValue(String booleanText, boolean defaultValue) {
		boolean booleanValue = defaultValue;	
		// Only "true" or "false", in any case, are accepted. Anything else, including null, gives
		// defaultValue.
		if (booleanText != null && (booleanText.equalsIgnoreCase("true") || booleanText.equalsIgnoreCase("false"))) {
			booleanValue = Boolean.valueOf(booleanText);
		}
		return booleanValue;
	}
	
	public static PrimitiveType getPrimitiveType(GenerationContext context, String typeText) {
		
		PrimitiveType primitiveType;		
		if (isGroovyScript(typeText)) {
			// if there is a script to get the type, invoke it.
			// so far, the script has to return the PrimitiveDataType or PrimitiveType
			// but TO DO - if it returns something that converts, it could be supported here. 
			String expression = GroovyUtils.extractScript(typeText);
			GroovyUtils groovyUtils = new GroovyUtils("generation", expression);
			Object result = groovyUtils.execute(context);
			if (result instanceof PrimitiveDataType) {
				// The returned PrimitiveDataType is copied before its type is read, so the object
				// the script returned is left untouched.
				result = EcoreUtil.copy((PrimitiveDataType)result).getType(); // if returned PrimitiveDataType, use the type
			} 
			if (result instanceof PrimitiveType) {
				primitiveType = (PrimitiveType) result;
			} else {
				throw new RuntimeException("Expected primitive type but found: " + (result == null ? null : result.getClass().getName()));
			}
		} else {
			// get the primitive type from the attribute
			primitiveType = PrimitiveType.get(typeText);
		}
		
		return primitiveType;
	}

}
