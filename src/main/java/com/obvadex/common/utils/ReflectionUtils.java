/*
 * Reaches a static method by reflection, even a private one, because access checks are turned off
 * first.
 */
package com.obvadex.common.utils;

import java.lang.reflect.Method;

public class ReflectionUtils {
    /**
     * Calls a static method by name; null types and args mean no parameters. Returns its result,
     * or null when the class or method is absent or the call fails.
     */
    public static Object invoke(String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            // Only methods declared on that class itself match, not inherited ones.
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
