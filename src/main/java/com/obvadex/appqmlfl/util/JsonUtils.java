/*
 * Parses with one shared Gson instance, which is thread-safe, so every caller gets the same
 * default settings.
 */
package com.obvadex.appqmlfl.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The object the JSON text describes, or null when the text is not such JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Null or empty input yields null from Gson without an exception.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
