/*
 * Stand-in for the voice red packet ad SDK (not available): one packet per instance. load()
 * answers later on the main looper (loaded, or failed without a resource id); show() of a loaded
 * packet answers show, reward and close; a packet is spent once shown.
 */
package com.obvadex.stub.voiceredpacket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class VoiceRedPacketAd {

    public interface Callback {
        void onLoaded(float currencyNum, int multiple, int sourceType);

        void onLoadFailed(int code, String message);

        void onShow();

        void onReward(String id, float currencyNum, int sourceType);

        void onClose();

        void onError(int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Callback callback;
    private String resourceId;
    private float currencyNum;
    private boolean loaded;

    public void load(Context context, String resourceId, String userId, String currencyName,
                     float shareProportion, int exchangeRate, Callback callback) {
        this.callback = callback;
        this.resourceId = resourceId;
        main.post(() -> {
            if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(currencyName)) {
                callback.onLoadFailed(1001, "no packet for resource " + resourceId);
                return;
            }
            loaded = true;
            currencyNum = exchangeRate * shareProportion;
            callback.onLoaded(currencyNum, 1, 1);
        });
    }

    public void show(Context context) {
        main.post(() -> {
            if (!loaded) {
                callback.onError(1002);
                return;
            }
            loaded = false;
            callback.onShow();
            callback.onReward(resourceId, currencyNum, 1);
            callback.onClose();
        });
    }
}
