/*
 * Decides at splash start whether to ask for the missing runtime permissions or let the splash go
 * on, counting asks in MMKV against a configured maximum. requestPermissions is the first call. If
 * the activity is a LifecycleOwner not yet STARTED, it only sets showSplashNow or
 * showSplashOnStart. requestPermissionsOnStart repeats the same check without the lifecycle test.
 * ask() raises the counter and opens the system dialog, and handlePermissionResult then clears
 * permissionRequesting and continues the splash.
 */
package com.obvadex.appqmlfl.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.obvadex.appqmlfl.cache.MmkvCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the splash screen's runtime permissions, at most as many times as the app config allows
 * (MMKV "key_request_permissions_max_num"), then lets the splash go on. A request made before the
 * screen has started waits for its onStart (showSplashNow / showSplashOnStart).
 */
public class PermissionHelper {
    /**
     * handlePermissionResult reacts only to this code, so results of other requests made by the
     * same activity do not move the splash on.
     */
    public static final int REQUEST_CODE = 1001;
    static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * MMKV keys for the allowed number of asks (read with default 1) and the asks made so far
     * (read with default 0).
     */
    static final String KEY_MAX_NUM = "key_request_permissions_max_num";
    static final String KEY_ASKED_NUM = "key_request_permissions_asked_num";

    public static boolean showSplashNow;
    public static boolean showSplashOnStart;
    public static boolean permissionRequesting;

    public interface SplashCallback {
        void onShowSplash();
    }

    public static void requestPermissions(Activity activity, SplashCallback callback) {
        // An activity that is not a LifecycleOwner counts as started, since its state cannot be
        // read.
        boolean started = !(activity instanceof LifecycleOwner) || ((LifecycleOwner) activity)
                .getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        // If nothing is missing or the ask budget is used up, the splash proceeds now or is
        // flagged to proceed once started.
        if (missing(activity).isEmpty() || !mayAsk()) {
            if (started) {
                callback.onShowSplash();
            } else {
                showSplashNow = true;
            }
        } else if (started) {
            ask(activity);
        } else {
            showSplashOnStart = true;
        }
    }

    public static void requestPermissionsOnStart(Activity activity, SplashCallback callback) {
        if (missing(activity).isEmpty() || !mayAsk()) {
            callback.onShowSplash();
        } else {
            ask(activity);
        }
    }

    public static void setPermissionRequesting(boolean requesting) {
        permissionRequesting = requesting;
    }

    /** Whether granted or not, the splash goes on once its own request is answered. */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                              Activity activity, SplashCallback callback) {
        if (requestCode == REQUEST_CODE) {
            permissionRequesting = false;
            callback.onShowSplash();
        }
    }

    private static List<String> missing(Activity activity) {
        List<String> list = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }

    private static boolean mayAsk() {
        // Example: with neither key stored, max is 1 and asked is 0, so 0 < 1 allows one ask;
        // after ask() stores 1, 1 < 1 refuses every later one.
        int max = MmkvCache.getInstance().getKv().decodeInt(KEY_MAX_NUM, 1);
        return MmkvCache.getInstance().getKv().decodeInt(KEY_ASKED_NUM, 0) < max;
    }

    private static void ask(Activity activity) {
        // The counter is raised before the dialog is shown, so an ask counts even if the user
        // never answers it.
        int asked = MmkvCache.getInstance().getKv().decodeInt(KEY_ASKED_NUM, 0);
        MmkvCache.getInstance().getKv().encode(KEY_ASKED_NUM, asked + 1);
        permissionRequesting = true;
        List<String> list = missing(activity);
        ActivityCompat.requestPermissions(activity, list.toArray(new String[0]), REQUEST_CODE);
    }
}
