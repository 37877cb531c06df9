/*
 * Null checks that throw with the caller's message and return the value for inline use, plus a
 * close that skips null and swallows IOException.
 */
package com.obvadex.appqmlfl.util;

import java.io.Closeable;
import java.io.IOException;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Closes quietly. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
