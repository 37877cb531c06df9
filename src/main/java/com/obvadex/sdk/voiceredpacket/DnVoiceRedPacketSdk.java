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
        ad = new VoiceRedPacketAd();
        ad.load(context, resourceId, userId, currencyName, shareProportion, exchangeRate,
                new VoiceRedPacketAd.Callback() {
                    @Override
                    public void onLoaded(float currencyNum, int multiple, int sourceType) {
                        listener.onAdLoadSuccess(currencyNum, multiple, sourceType);
                    }

                    @Override
                    public void onLoadFailed(int code, String message) {
                        listener.onAdLoadError(code, message);
                    }

                    @Override
                    public void onShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onReward(String id, float currencyNum, int sourceType) {
                        listener.onRewardVerify(id, currencyNum, sourceType);
                    }

                    @Override
                    public void onClose() {
                        listener.onAdClose();
                    }

                    @Override
                    public void onError(int code) {
                        listener.onAdError(code);
                    }
                });
    }

    public void show(Context context) {
        if (ad != null) {
            ad.show(context);
        }
    }
}
