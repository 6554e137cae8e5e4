package org.zenlevik.core.generate.snippet.javabean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A cached, {@link NoSuchMethodException} exception-guarded property resolver. This
 * utility resolves property values by their name using JavaBeans
 * <code>getFooProperty()</code> getter methods on Java objects.
 * <p>
 * This resolver supports nested properties by separating components of the
 * property path by the '.' character. For example, the
 * <code>root.address.city</code> property would result in the root object being
 * invoking the <code>getAddress()</code> getter method, the addres object
 * having the <code>getCity()</code> property getter method invoked, and the
 * final result of an invocation of <code>getCity()</code> being the property
 * value returned from the nested property.
 * </p>
 */
public class CachedPropertyResolver {

    /** No parameter types, used to look up no-argument getters. */
    private static final Class<?>[] NO_ARGS = null;

    /** A list of methods to invoke for a property, usually an ordered list. */
    private List<Method> propertyMethods = new ArrayList<Method>();

    /**
     * Resolves a dot-separated path starting from bean; "address.city" calls getAddress(), then
     * getCity() on that result. Getters are cached by segment position only, so an instance
     * expects the same path on beans of the same classes each time.
     */
    public Object getProperty(Object bean, String propertyPath) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        // StringUtils.split drops empty segments, so "a..b" walks a then b, and an empty path
        // yields no segments.
        String[] pathSegments = StringUtils.split(propertyPath, ".");
        // A getter that returns null ends the walk: the path's value is null.
        for (int i = 0; i < pathSegments.length && bean != null; i++) {
            Method currentMethod;
            // Only positions not yet cached are looked up. Later calls reuse the list entries in
            // order.
            if (i >= propertyMethods.size()) {
                currentMethod = findMethod(bean, pathSegments[i]);
                if (currentMethod == null) {
                    throw new NoSuchMethodException("Unable to find getter for property [" + pathSegments[i]
                            + "] for object: " + bean);
                }

                /* Cache the method we found for later. */
                propertyMethods.add(currentMethod);
            } else {
                currentMethod = propertyMethods.get(i);
            }
            bean = currentMethod.invoke(bean);
        }

        // This is the last getter's result, null when a getter on the way returned null, or the
        // original bean when the path has no segments.
        return bean;
    }

    /**
     * Find the getter method name.
     * 
     * @param attribute
     *            name of the attribute
     * @param lowerCaseBoolean
     *            whether to derive an "is" getter instead of a "get" getter
     * @return String the attributes getter method name
     */
    private String deriveGetter(String attribute, boolean lowerCaseBoolean) {
        // A null or empty name gives null, which getMethod reports as no such method.
        if (attribute != null && attribute.length() > 0) {
            StringBuffer sb = new StringBuffer();
            // For "draft" this gives "getDraft", or "isDraft" when lowerCaseBoolean is set.
            sb.append(lowerCaseBoolean ? "is" : "get").append(StringUtils.capitalize(attribute));

            return sb.toString();
        }
        return null;
    }

    /**
     * Get the method of the given name and parameters.
     * 
     * @param bean
     *            the bean whose method is wanted
     * @param methodName
     *            the name of the method
     * @param parameterTypes
     *            types of the method parameters
     * @return Method the method whose name and parameters are passed in
     */
    private Method getMethod(Object bean, String methodName, Class... parameterTypes) {
        try {
            if (methodName == null) {
                return null;
            }
            // Class.getMethod finds only public methods, inherited ones included. A null parameter
            // array counts as no parameters.
            return bean.getClass().getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Find the getter method for a given property. This method first prefixes
     * the capitalized property name with "get" to see if the method is found. If not,
     * "is" is used as the prefix. For example, for a propertyName of
     * "isdraft", this method will try "getIsdraft", then "isIsdraft".
     * 
     * @param bean
     *            object from which the getter method needs to be extracted.
     * @param attributeName
     *            name of the attribute
     * @return Method the method of the bean
     */
    private Method findMethod(Object bean, String attributeName) {

        // When both forms exist, the "get" getter wins.
        Method method = getMethod(bean, deriveGetter(attributeName, false), NO_ARGS);
        if (method == null) {
            /* Last chance, try an "is" getter. */
            method = getMethod(bean, deriveGetter(attributeName, true), NO_ARGS);
        }

        return method;
    }

}
