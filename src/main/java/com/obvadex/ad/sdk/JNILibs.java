/*
 * Writes an SDK message straight to Logcat with the given priority and tag.
 */
package com.obvadex.ad.sdk;

import android.util.Log;

/**
 * Log output of the ad SDK.
 */
public class JNILibs {

  public static void print(int level, String tag, String msg) {
    Log.println(level, tag, msg);
  }
}
