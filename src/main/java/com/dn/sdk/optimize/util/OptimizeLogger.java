/*
 * Passes optimize-layer messages unchanged to the mediation layer's debug log helper.
 */
package com.dn.sdk.optimize.util;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

/**
 * Log of the optimize layer; printed under the same switches as the mediation log.
 */
public class OptimizeLogger {

    public static void log(String msg) {
        DnLogUtils.dProxy(msg);
    }
}
