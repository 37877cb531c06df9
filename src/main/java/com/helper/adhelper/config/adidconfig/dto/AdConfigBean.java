/*
 * Data holder for ad id lists per kind (spread, video, interstitial) plus a tip message; every
 * field may be null when not filled.
 */
package com.helper.adhelper.config.adidconfig.dto;

import java.util.List;

public class AdConfigBean {
    public List<AdID> spread;
    public List<AdID> video;
    public List<AdID> interstitial;
    /**
     * Shown instead of a switched-off reward video; without it the reward is granted.
     */
    public String tipMessage;

    public static class AdID {
        public String id;
    }
}
