/*
 * Callback for one request; its generic argument tells the decoder what type to build. The request
 * code calls success, error and the optional completion hook.
 */
package com.obvadex.appqmlfl.callback;

import com.obvadex.network.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a request, delivered on the main thread. {@code T} is read from the subclass's generic
 * superclass and is the type the envelope's {@code data} is decoded into.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    /** Called after every successful envelope, with or without data. */
    public void onCompleteOk() {
    }

    /**
     * Climbs to the class that directly extends ResultCallback and reads its type argument. new
     * ResultCallback<List<User>>(){} yields List<User>. A raw subclass, or one passing a type
     * variable through such as Wrapper<T> extends ResultCallback<T>, yields Object.class.
     */
    public Type getType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != ResultCallback.class && c.getSuperclass() != null) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return Object.class;
    }
}
