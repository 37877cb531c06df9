/*
 * Read-only view over an org.json object that answers missing or mistyped values with defaults
 * instead of exceptions.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import org.json.JSONObject;

/**
 * A JSON object that never throws: null or bad JSON reads as an empty object.
 */
public class JsonWrapper {

  private final JSONObject json;

  public JsonWrapper(String text) {
    this(parse(text));
  }

  private JsonWrapper(JSONObject json) {
    this.json = json;
  }

  private static JSONObject parse(String text) {
    try {
      // Null becomes an empty object, and any parse exception also yields one, so every later read
      // returns its default.
      return text == null ? new JSONObject() : new JSONObject(text);
    } catch (Exception e) {
      return new JSONObject();
    }
  }

  public JsonWrapper optJson(String key) {
    JSONObject child = json.optJSONObject(key);
    // Unlike the other readers, a missing or non-object key gives null, so callers must check
    // before chaining.
    return child == null ? null : new JsonWrapper(child);
  }

  public boolean optBoolean(String key, boolean def) {
    return json.optBoolean(key, def);
  }

  public String optString(String key) {
    return json.optString(key, "");
  }

  public double optDouble(String key, double def) {
    return json.optDouble(key, def);
  }

  public int optInt(String key, int def) {
    return json.optInt(key, def);
  }
}
