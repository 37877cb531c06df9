/*
 * Holds at most one VoiceRedPacketAd at a time. Each loadRedPack replaces it, and show acts only
 * after a load has been started.
 */
package com.obvadex.sdk.voiceredpacket;

import android.content.Context;

import com.obvadex.stub.voiceredpacket.VoiceRedPacketAd;

/**
 * Loads and shows one voice red packet and reports each step to a DnVoiceRedPacketListener.
 */
public class DnVoiceRedPacketSdk {
    private VoiceRedPacketAd ad;

    public void loadRedPack(Context context, String resourceId, String userId, String userName,
                            String currencyName, float shareProportion, int exchangeRate,
                            String extraJson, DnVoiceRedPacketListener listener) {
        // Each load creates a new ad and drops the reference to the previous one, so show always
        // uses the most recent load.
        ad = new VoiceRedPacketAd();
        ad.load(context, resourceId, userId, currencyName, shareProportion, exchangeRate, listener);
    }

    public void show(Context context) {
        // Before the first load the ad is null, and show does nothing.
        if (ad != null) {
            ad.show(context);
        }
    }
}
