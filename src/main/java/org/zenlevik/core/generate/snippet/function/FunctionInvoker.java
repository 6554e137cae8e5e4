package org.zenlevik.core.generate.snippet.function;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.zenlevik.core.generate.snippet.ISnippetContextAware;
import org.zenlevik.core.generate.snippet.SnippetContext;

/**
 * Instance that can access a function via plugin, class and method name.
 */
public class FunctionInvoker implements IFunctionInvoker {

    private boolean staticMethod;

    private String functionName;

    private String methodName;

    private String className;

    private Class<?> classToInvoke;

    private Method methodToInvoke;

    private Object instance;

    private String pluginId;

    /**
     * Create FunctionInvoker with the methodName the same as the functionName.
     *
     * @param functionName The call out name of the function.
     * @param className The name of the class to load.
     */
    public FunctionInvoker(String functionName, String className){
        // The method name defaults to the function name, so a function "trim" calls a method named
        // trim.
        this(functionName, className, functionName);
    }

    /**
     * Create a FunctionInvoker with the given functionName, className and methodName.
     *
     * @param functionName The call out name of the function.
     * @param className The name of the class to load.
     * @param methodName The name of the method in the class to invoke.
     */
    public FunctionInvoker(String functionName, String className, String methodName){
        // Defaults to an instance method, which means the class is instantiated on first use,
        // until the method is found: a static method then needs no instance.
        this(functionName, className, methodName, false);
    }

    /**
     * Create a FunctionInvoker with the given functionName, className and methodName.
     *
     * @param functionName The call out name of the function.
     * @param className The name of the class to load.
     * @param methodName The name of the method in the class to invoke.
     */
    public FunctionInvoker(String functionName, String className, String methodName, boolean staticMethod){
        this.functionName = functionName;
        this.className = className;
        this.methodName = methodName;
        this.staticMethod = staticMethod;
    }

    /**
     * Short-cut constructor for creating FunctionInvoker with the given
     * functionName, classToInvoke and methodToInvoke.
     *
     * @param functionName The call out name of the function.
     * @param classToInvoke The class to invoke.
     * @param methodToInvoke The method to invoke.
     */
    public FunctionInvoker(String functionName, Class<?> classToInvoke, Method methodToInvoke){
        this.functionName = functionName;
        this.classToInvoke = classToInvoke;
        this.methodToInvoke = methodToInvoke;
        // Whether the method is static is read from the method itself, so getInstance skips
        // instantiation for static methods.
        this.staticMethod = Modifier.isStatic(methodToInvoke.getModifiers());
    }

    /**
     * Packs trailing values into an array when the method's last parameter is an array. For
     * m(String, Object...) with values (a, b, c), there are 2 trailing values and the result is
     * {a, {b, c}}. With only (a), the result is {a, {}}. Each value must fit the component type,
     * or Array.set throws.
     */
    public Object[] convertVarArgParameterValues(Method methodToInvoke, Object... parameterValues) {
        Class[] parameterTypes = methodToInvoke.getParameterTypes();
        Object[] convertedParameterValues = parameterValues;
        int varArgIndex = 0;
        int varArgCount = 0;
        // The check requires at least as many values as there are fixed parameters. Otherwise the
        // values pass through unchanged.
        if(parameterTypes.length > 0 && parameterTypes[parameterTypes.length - 1].isArray()
                && parameterValues.length > parameterTypes.length - 2){
            varArgCount = parameterValues.length - (parameterTypes.length - 1);
            Object varArgs = Array.newInstance(parameterTypes[parameterTypes.length - 1].getComponentType(), varArgCount);
            int varArgStartIndex = parameterTypes.length - 1;
            for(int i = varArgStartIndex; i < parameterValues.length; i++){
                Array.set(varArgs, varArgIndex++, parameterValues[i]);
            }
            convertedParameterValues = new Object[parameterTypes.length];
            for(int i = 0; i < varArgStartIndex; i++){
                convertedParameterValues[i] = parameterValues[i];
            }
            convertedParameterValues[parameterTypes.length - 1] = varArgs;
        }
        return convertedParameterValues;
    }

    public Object invoke(SnippetContext context, Object ... parameterValues) {
        // The lookup sits outside the try, so a missing class or method fails with its own message
        // instead of an invocation error.
        Method methodToInvoke = getMethodToInvoke();
        if(methodToInvoke == null){
            throw new RuntimeException("No method to invoke.");
        }

        try {
            // Convert any variable argument parameter value.
            parameterValues = convertVarArgParameterValues(methodToInvoke, parameterValues);

            // Invoke the method.
            return methodToInvoke.invoke(getInstance(context), parameterValues);
        } catch (Exception e) {
            // Report the actual exception from the method being called.
            Throwable x = e;
            // Unwraps the reflection wrapper, so the reported cause is the one thrown by the
            // function itself.
            if(e instanceof InvocationTargetException){
                x = ((InvocationTargetException)e).getCause();
            }
            throw new RuntimeException("Error invoking function: "+ getFunctionName()
                    + " with parameters: " + parameterValues, x);
        }
    }

    public boolean isStaticMethod() {
        return staticMethod;
    }

    public void setStaticMethod(boolean staticMethod) {
        this.staticMethod = staticMethod;
    }

    public Object getInstance(SnippetContext context) {
        // One instance is created lazily and reused for all calls, which requires a public
        // no-argument constructor. Static methods get a null receiver, which reflection ignores.
        if(instance == null && !isStaticMethod()){
            Class<?> classToInvoke = getClassToInvoke();
            if(classToInvoke != null){
                try {
                    instance = classToInvoke.newInstance();
                } catch (Exception e) {
                    // @TODO: Logging?
                    throw new RuntimeException("Unable to create instance.");
                }
            }
        }
        // The context is set on every call, so a reused ISnippetContextAware instance sees only
        // the current call's context.
        if(instance instanceof ISnippetContextAware){
            ((ISnippetContextAware) instance).setSnippetContext(context);
        }
        return instance;
    }

    public void setInstance(Object instance) {
        this.instance = instance;
    }

    public Method getMethodToInvoke() {
        if(methodToInvoke == null){
            Class<?> classToInvoke = getClassToInvoke();
            if(classToInvoke != null){
                // Get the method to invoke. Becuase we have no definitive way to locate
                // an overloaded method without type information, assume the first one
                // seen is the one to invoke.
                // @TODO: See about varargs any other way to help with type
                String nameToFind = getMethodName() != null ? getMethodName() : getFunctionName();
                // getMethods includes inherited public methods in no specified order, so with
                // overloads the method chosen is unpredictable. The first match is cached. If
                // nothing matches, the result is null and invoke throws.
                for(Method _methodToInvoke : classToInvoke.getMethods()){
                    if(_methodToInvoke.getName().equals(nameToFind)){
                        methodToInvoke = _methodToInvoke;
                        staticMethod = Modifier.isStatic(methodToInvoke.getModifiers());
                        break;
                    }
                }
            }
        }
        return methodToInvoke;
    }

    public void setMethodToInvoke(Method methodToInvoke) {
        this.methodToInvoke = methodToInvoke;
    }

    public Class<?> getClassToInvoke() {
        if(classToInvoke == null){
            // Loaded through the plugin's bundle. An unknown bundle makes loadClass fail inside
            // the try, so both a missing bundle and a missing class surface as a RuntimeException
            // naming the two.
            Bundle bundle = Platform.getBundle(getPluginId());
            try {
                classToInvoke = bundle.loadClass(getClassName());
            } catch (Exception x) {
                throw new RuntimeException("Unable to load class [" + getClassName()
                        + "] in bundle [" + getPluginId() + "].", x);
            }
        }
        return classToInvoke;
    }

    public void setClassToInvoke(Class<?> classToInvoke) {
        this.classToInvoke = classToInvoke;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPluginId() {
        if(pluginId == null){
            // An unset plugin id falls back to this bundle, so classes in other plugins need
            // setPluginId.
            pluginId = "org.zenlevik.core.generate";
        }
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }
}
