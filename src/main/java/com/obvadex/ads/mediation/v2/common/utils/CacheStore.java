/*
 * String get and put over one private SharedPreferences file; get returns def for a missing key,
 * and put saves asynchronously through apply.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store of the mediation layer, kept in SharedPreferences.
 */
public class CacheStore {

  private static final String NAME = "dn_mediation_cache";

  private static SharedPreferences prefs(Context ctx) {
    // Any Context may be passed, since its application context is what opens the file.
    return ctx.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  public static String get(Context ctx, String key, String def) {
    return prefs(ctx).getString(key, def);
  }

  public static void put(Context ctx, String key, String value) {
    prefs(ctx).edit().putString(key, value).apply();
  }
}
