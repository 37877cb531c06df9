/*
 * Calls a public method by name on a target taken either from a static key-to-object map or from
 * RouteNavigator.getService. Both entry points end in call, which picks the first public method,
 * inherited ones included, whose name matches and whose parameter types accept the values, then
 * invokes it. A null return can mean no target, no matching method, an inaccessible method, or a
 * method that returned null or void, so callers cannot tell these cases apart.
 */
package com.dn.drouter;

import android.util.Log;

import com.obvadex.appqmlfl.router.RouteNavigator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls methods by name on objects bound under a key (usually their class name) and on the
 * services registered with {@link RouteNavigator}. A key or path with no target does nothing.
 */
public class ARouteHelper {
    private static final String TAG = "ARouteHelper";
    /**
     * Concurrent, so bind, unBind and invoke may run on different threads; binding a key again
     * replaces its target.
     */
    private static final Map<String, Object> BOUND = new ConcurrentHashMap<>();

    public static void bind(String key, Object target) {
        BOUND.put(key, target);
    }

    public static void unBind(String key) {
        BOUND.remove(key);
    }

    public static Object invoke(String key, String method, Object... args) {
        Object target = BOUND.get(key);
        if (target == null) {
            Log.w(TAG, "nothing bound under " + key + ", " + method + " skipped");
            return null;
        }
        return call(target, method, args);
    }

    public static Object routeAccessServiceForResult(String path, String method, Object... args) {
        Object service = RouteNavigator.getInstance().getService(path);
        if (service == null) {
            Log.w(TAG, "no service at " + path + ", " + method + " skipped");
            return null;
        }
        return call(service, method, args);
    }

    private static Object call(Object target, String name, Object[] args) {
        Object[] values = args == null ? new Object[0] : args;
        // getMethods has no fixed order, so when two overloads both accept the values, which one
        // runs is not defined.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), values)) {
                try {
                    m.setAccessible(true);
                    return m.invoke(target, values);
                } catch (InvocationTargetException e) {
                    // Unchecked exceptions and errors thrown by the target reach the caller
                    // unwrapped; a checked exception arrives wrapped in a RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    Log.w(TAG, "cannot call " + name, e);
                    return null;
                }
            }
        }
        Log.w(TAG, target.getClass().getName() + " has no " + name + " for " + values.length + " args");
        return null;
    }

    /**
     * Matches the argument count and each runtime type, with no widening. For (int, String), the
     * values (3, null) pass: 3 is an Integer, the box of int, and null fits any reference type.
     * The values (3L, "a") fail because a Long is not an Integer, and null never fits a primitive
     * parameter.
     */
    private static boolean accepts(Class<?>[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object v = values[i];
            if (v == null ? types[i].isPrimitive() : !box(types[i]).isInstance(v)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
