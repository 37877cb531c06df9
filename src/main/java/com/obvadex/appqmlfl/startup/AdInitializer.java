/*
 * Holds two start-up steps that only log, plus the device id set-up. initOaid stores an id in
 * SpUtils under KEY_OAID, sets oaidInitialized and publishes the id through a LiveData that
 * observers reach via getOaidLiveData.
 */
package com.obvadex.appqmlfl.startup;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.util.SpUtils;

import java.util.UUID;

/**
 * Ad SDK start-up in two steps (a privacy-safe pre-init, the full init after the agreement) and
 * the device's advertising id (OAID), stored under "share_util_oaid".
 */
public class AdInitializer {
    public static final String KEY_OAID = "share_util_oaid";
    public static boolean oaidInitialized;
    private static final MutableLiveData<String> oaidLiveData = new MutableLiveData<>();

    public static void preInit(Application application) {
        Logger.log("ad sdk pre-init, agreed=" + SpUtils.getBoolean("agreement_first", false));
    }

    public static void initAfterAgree(Application application) {
        Logger.log("ad sdk init after agreement in " + application.getPackageName());
    }

    /** No OAID provider runs here, so the id falls back to ANDROID_ID, else a random one. */
    public static void initOaid(Application application) {
        String oaid = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(oaid)) {
            // Each call without an ANDROID_ID draws a new random UUID, so the stored id can change
            // between runs.
            oaid = UUID.randomUUID().toString();
        }
        SpUtils.putString(KEY_OAID, oaid);
        oaidInitialized = true;
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread, and only the last of several quick posts is delivered.
        oaidLiveData.postValue(oaid);
    }

    public static void fetchOaid() {
        Logger.log("oaid=" + SpUtils.getString(KEY_OAID, ""));
    }

    public static LiveData<String> getOaidLiveData() {
        return oaidLiveData;
    }
}
