/*
 * Records calls to any listener interface through a dynamic proxy, keeping each method name in
 * names and its arguments in args at the same index. Tests compare toString(), the list of names,
 * against expected call orders.
 */
package com.obvadex.adcall;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A listener of any interface that writes down each call by method name.
 */
public class Calls {
    public final List<String> names = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        // The handler keeps equals, hashCode and toString out of the record. It answers equals and
        // hashCode by identity, so assertEquals on a proxy is an identity check.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(proxy) : "Calls";
            }
            names.add(method.getName());
            // The argument array is null for methods with no parameters, so args entries can be
            // null.
            args.add(a);
            // Every recorded call returns null, so the recorded interfaces should have void or
            // reference return types.
            return null;
        });
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
