/*
 * Ad kinds, passed to EventListener to tag which kind of ad sent an event.
 */
package com.common.adsdk.config;

public enum AdType {
    SPLASH, BANNER, INTERSTITIAL, INTERSTITIALFULL, REWARD_VIDEO, NEWS_FEED_TEMPLATE
}
