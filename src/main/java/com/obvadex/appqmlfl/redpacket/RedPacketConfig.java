/*
 * Shared static holder; TimedAdScheduler reads its interstitial interval, and null stops
 * scheduling.
 */
package com.obvadex.appqmlfl.redpacket;

import com.helper.adhelper.config.delayInad.dto.RedPacketBean;

public class RedPacketConfig {
    public static RedPacketBean config;
}
