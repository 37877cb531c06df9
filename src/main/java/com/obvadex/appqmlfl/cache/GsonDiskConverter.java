/*
 * Gson-backed DiskConverter that uses UTF-8 in both directions. Neither method closes the stream
 * it is given, so the caller owns opening and closing it.
 */
package com.obvadex.appqmlfl.cache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Stores values as UTF-8 JSON; generic types such as List&lt;X&gt; come back through their Type.
 */
public class GsonDiskConverter implements DiskConverter {
    private final Gson gson = new Gson();

    @Override
    public <T> T load(InputStream source, Type type) {
        try {
            Reader reader = new InputStreamReader(source, StandardCharsets.UTF_8);
            // Malformed JSON or a read error surfaces as a JsonParseException subclass and returns
            // null. An empty stream also yields null.
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public boolean save(OutputStream sink, Object data) {
        try {
            Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8);
            // Null data is written as the JSON text null and still returns true. The flush pushes
            // the writer's buffered characters into sink before the caller closes it.
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (IOException | JsonParseException e) {
            return false;
        }
    }
}
