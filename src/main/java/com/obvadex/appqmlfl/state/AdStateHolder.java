/*
 * Single shared set of interstitial flags: isAllowed is true only while no interstitial is loading
 * or showing and no reward video is active. The other methods just set or clear these flags, a
 * pending count and the last close time.
 */
package com.obvadex.appqmlfl.state;

/**
 * Gate for interstitials: one at a time, none while a reward video is active.
 */
public class AdStateHolder {
    private static final AdStateHolder INSTANCE = new AdStateHolder();

    public boolean loading;
    public boolean showing;
    public boolean rewardVideoActive;
    public int pending;
    public long lastCloseTime;

    public static AdStateHolder getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(String key) {
        return !loading && !showing && !rewardVideoActive;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void onInterstitialClosed() {
        lastCloseTime = System.currentTimeMillis();
    }

    public void onInterstitialEnded() {
        // The count never goes below zero: with pending at 0, an extra end call leaves it at 0.
        if (pending > 0) {
            pending--;
        }
    }

    /**
     * Leaves pending and lastCloseTime untouched; clearPending resets the count separately.
     */
    public void reset() {
        loading = false;
        showing = false;
        rewardVideoActive = false;
    }

    public void clearPending() {
        pending = 0;
    }

    public void onRewardVideoLoaded() {
        rewardVideoActive = true;
    }

    public void onRewardVideoFinished() {
        rewardVideoActive = false;
    }
}
