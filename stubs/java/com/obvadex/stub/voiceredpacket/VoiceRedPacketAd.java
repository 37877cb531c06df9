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

import com.obvadex.sdk.voiceredpacket.DnVoiceRedPacketListener;

public class VoiceRedPacketAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private DnVoiceRedPacketListener callback;
    private String resourceId;
    private float currencyNum;
    private boolean loaded;

    public void load(Context context, String resourceId, String userId, String currencyName,
                     float shareProportion, int exchangeRate, DnVoiceRedPacketListener callback) {
        this.callback = callback;
        this.resourceId = resourceId;
        main.post(() -> {
            if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(currencyName)) {
                callback.onAdLoadError(1001, "no packet for resource " + resourceId);
                return;
            }
            loaded = true;
            currencyNum = exchangeRate * shareProportion;
            callback.onAdLoadSuccess(currencyNum, 1, 1);
        });
    }

    public void show(Context context) {
        main.post(() -> {
            if (!loaded) {
                callback.onAdError(1002);
                return;
            }
            loaded = false;
            callback.onAdShow();
            callback.onRewardVerify(resourceId, currencyNum, 1);
            callback.onAdClose();
        });
    }
}
