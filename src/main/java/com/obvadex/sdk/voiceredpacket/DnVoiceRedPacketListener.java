/*
 * Each method is one callback. Load success and reward carry the currency amount as a float, and
 * errors carry an int code.
 */
package com.obvadex.sdk.voiceredpacket;

/**
 * Results of a voice red packet: load, show, reward and close.
 */
public interface DnVoiceRedPacketListener {
    void onAdShow();

    void onAdClose();

    void onRewardVerify(String id, float currencyNum, int sourceType);

    void onAdError(int errorCode);

    void onAdLoadError(int errorCode, String errorMessage);

    void onAdLoadSuccess(float currencyNum, int multiple, int sourceType);
}
