// Stand-in for the Tencent YSDK shell's package helper: the app's label and version name from the
// PackageManager, "" when they cannot be read.
package com.tencent.ysdk.shell.libware.apk;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
