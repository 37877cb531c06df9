/*
 * Two-way codec for the disk cache: save writes an object to a stream, and load reads one back as
 * the given type.
 */
package com.obvadex.appqmlfl.cache;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Turns a cached value into bytes and back.
 */
public interface DiskConverter {
    <T> T load(InputStream source, Type type);

    boolean save(OutputStream sink, Object data);
}
