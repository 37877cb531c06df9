/*
 * Reads app facts through AppContextProvider's context, so that context must be set before any
 * call. Version and channel are looked up in the PackageManager on every call and fall back to an
 * empty string when the package can't be found.
 */
package com.obvadex.appqmlfl.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obvadex.appqmlfl.context.AppContextProvider;

/**
 * Facts about the installed app: package, version, channel (manifest meta-data "CHANNEL"),
 * and the invite code the app was installed with (SpUtils "invite_code").
 */
public class AppInfo {

    public static String getPackageName() {
        return AppContextProvider.getContext().getPackageName();
    }

    /** The app name sent to the backend: its package name. */
    public static String getAppName() {
        return getPackageName();
    }

    public static String getVersionName() {
        Context ctx = AppContextProvider.getContext();
        try {
            // versionName can itself be null when the manifest declares none.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel() {
        Context ctx = AppContextProvider.getContext();
        try {
            ApplicationInfo info = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // A purely numeric CHANNEL value is stored as a number in the meta-data bundle, so
            // getString returns the empty default for it.
            return info.metaData != null ? info.metaData.getString("CHANNEL", "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getInviteCode() {
        // Empty when no invite code was ever stored.
        return SpUtils.getString("invite_code", "");
    }
}
