/*
 * Two checks of whether this app holds a runtime permission, one for reading phone state and one
 * for writing external storage.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

  public static boolean hasReadDeviceIdPermission(Context context) {
    // checkCallingOrSelfPermission also counts an IPC caller's grants when called while handling
    // one.
    return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
        == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasStoragePermission(Context context) {
    return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }
}
