/*
 * Maps function names to invokers and fills the map when the singleton is constructed, reading
 * every configuration element contributed to the generationFunctions extension point. A
 * functionClass element registers each public method of a created object under an optional prefix.
 * A functionMethod element registers one class and method whose class FunctionInvoker loads on
 * first use, and a functionInvoker element registers a ready-made invoker. Lookups are exact-name
 * map reads, and registering an existing name replaces the earlier invoker.
 */
package org.zenlevik.core.generate.snippet.function;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

/**
 * Central registry for functions, containing both the name of
 * the function and the location where that function can be located.
 */
public class FunctionRegistry {

    // Constants --------------------------------------------------------------------------------------------

    public static final String FUNCTION_REGISTRY_EXTENSION_POINT_ID = "org.zenlevik.core.generate.generationFunctions";

    // Static Data ------------------------------------------------------------------------------------------

    private static FunctionRegistry instance = new FunctionRegistry();

    // Member Data ------------------------------------------------------------------------------------------

    private Map<String, IFunctionInvoker> functionInvokers = new HashMap<String, IFunctionInvoker>();

    // Constructors -----------------------------------------------------------------------------------------

    /**
     * Private constructor, does not get called directly by clients.
     */
    private FunctionRegistry() {
        // Runs during static initialisation of instance, so the extension registry must be
        // reachable when the class is first used; calling load again re-reads all contributions
        // and overwrites entries by name.
        load();
    }

    // Accessing --------------------------------------------------------------------------------------------

    /**
     * Provide access to the registry object itself.
     */
    public static FunctionRegistry getInstance() {
        return instance;
    }

    // Loading ----------------------------------------------------------------------------------------------

    public final void load(){

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(FUNCTION_REGISTRY_EXTENSION_POINT_ID);

        // With no such extension point, or no extensions, the map stays empty and every lookup
        // returns null.
        if (extensionPoint == null) {
            return;
        }

        IExtension[] extensions = extensionPoint.getExtensions();
        if (extensions == null || extensions.length <= 0) {
            return;
        }

        for (int i = 0; i < extensions.length; i++) {

            IConfigurationElement[] configurationElements = extensions[i].getConfigurationElements();

            for (IConfigurationElement configurationElement : configurationElements) {
                // A failing element is printed and skipped, so the remaining elements and
                // extensions still load.
                try {

                    // Register with either a full class or a specific method.
                    if (configurationElement.getName().equals("functionClass")) {

                        // createExecutableExtension builds the object named by the class
                        // attribute; only its runtime class is then used, through registerObject.
                        registerObject(configurationElement.createExecutableExtension("class"),
                                configurationElement.getAttribute("functionPrefix"));

                    } else if (configurationElement.getName().equals("functionMethod")) {

                        // This constructor leaves pluginId unset, so FunctionInvoker later loads
                        // the class from its default bundle; a missing methodName makes it search
                        // by the function name.
                        registerFunctionInvoker(new FunctionInvoker(configurationElement.getAttribute("functionName"),
                            configurationElement.getAttribute("className"), configurationElement.getAttribute("methodName")));

                    } else if (configurationElement.getName().equals("functionInvoker")) {

                        registerFunctionInvoker((IFunctionInvoker)
                            configurationElement.createExecutableExtension("class"));

                    }
                } catch (InvalidRegistryObjectException e) {
                    // @TODO: figure out logging
                    e.printStackTrace();
                } catch (CoreException e) {
                    // @TODO: figure out logging
                    e.printStackTrace();
                }
            }
        }
    }

    // Registering ------------------------------------------------------------------------------------------

    public void registerObject(Object object) {
        registerObject(object, null);
    }

    public void registerObject(Object object, String functionPrefix) {
        registerClass(object.getClass(), functionPrefix);
    }

    public void registerClass(Class<?> clazz){
        registerClass(clazz, null);
    }

    public void registerClass(Class<?> clazz, String functionPrefix){
        // getMethods includes public methods inherited from superclasses and interfaces. Overloads
        // share one name, so the last one in getMethods order replaces the others.
        Method[] methods = clazz.getMethods();

        if(functionPrefix == null){
            functionPrefix = "";
        }

        // Do not pick up any methods from the Object base class.
        for(Method method : methods) {
            if(!method.getDeclaringClass().equals(Object.class)){
                // With prefix "str" and method upper, the function is registered as "strupper";
                // this invoker takes its static flag from the method's modifiers.
                registerFunctionInvoker(new FunctionInvoker(
                        functionPrefix + method.getName(), clazz, method));
            }
        }
    }

    public void registerFunctionInvoker(IFunctionInvoker functionInvoker){
        // Keyed by getFunctionName, so an invoker with a null name lands under the null key, which
        // HashMap allows.
        functionInvokers.put(functionInvoker.getFunctionName(), functionInvoker);
    }

    public IFunctionInvoker getFunctionInvoker(String functionName) {
        // Returns null for unknown names; FunctionSnippetExpression turns that into an exception
        // when parsing.
        return functionInvokers.get(functionName);
    }
}
