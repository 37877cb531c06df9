/*
 * Shared ad state: two static strings the loaders read, plus a singleton that holds the
 * interstitial and reward video showing flags. The setters and direct writes to the fields have
 * the same effect.
 */
package com.obvadex.appqmlfl.config;

/**
 * Values every loader reads, and which full-screen ad is on screen.
 */
public class AdGlobals {
    public static String userInfo;
    public static String registerTime;

    private static final AdGlobals INSTANCE = new AdGlobals();

    public boolean interstitialShowing;
    public boolean rewardVideoShowing;

    public static AdGlobals getInstance() {
        return INSTANCE;
    }

    public void setInterstitialShowing(boolean showing) {
        this.interstitialShowing = showing;
    }

    public void setRewardVideoShowing(boolean showing) {
        this.rewardVideoShowing = showing;
    }
}
