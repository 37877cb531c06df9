package com.obvadex.common.utils;

import android.util.Log;

import java.lang.reflect.Method;

/** Calls a static method by class and method name; a missing class or method is only logged. */
public class ReflectionUtils {

    public static Object invoke(String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            Method method = Class.forName(className).getMethod(methodName, types == null ? new Class<?>[0] : types);
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (Exception e) {
            Log.d("ReflectionUtils", className + "." + methodName + " not called: " + e);
            return null;
        }
    }
}
