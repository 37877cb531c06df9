package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store of the mediation layer, kept in SharedPreferences. A value is read back in
 * the type of its default.
 */
public class CacheStore {

  private static final String NAME = "dn_mediation_cache";

  private static SharedPreferences prefs(Context ctx) {
    return ctx.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  public static Object get(Context ctx, String key, Object def) {
    SharedPreferences sp = prefs(ctx);
    if (def instanceof Integer) {
      return sp.getInt(key, (Integer) def);
    } else if (def instanceof Long) {
      return sp.getLong(key, (Long) def);
    } else if (def instanceof Boolean) {
      return sp.getBoolean(key, (Boolean) def);
    } else if (def instanceof Float) {
      return sp.getFloat(key, (Float) def);
    }
    return sp.getString(key, def == null ? null : def.toString());
  }

  public static void put(Context ctx, String key, Object value) {
    SharedPreferences.Editor editor = prefs(ctx).edit();
    if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else {
      editor.putString(key, value == null ? null : value.toString());
    }
    editor.apply();
  }
}
