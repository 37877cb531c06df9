/*
 * Data holder for the timed-interstitial interval; interstitialTime stays 0 when never set.
 */
package com.helper.adhelper.config.delayInad.dto;

public class RedPacketBean {
    /**
     * Seconds between two timed interstitials.
     */
    public int interstitialTime;

    public int getInterstitialTime() {
        return interstitialTime;
    }
}
