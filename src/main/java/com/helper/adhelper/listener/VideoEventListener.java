/*
 * Gives RewardVideoListener a name in this package without adding any methods.
 */
package com.helper.adhelper.listener;

import com.common.adsdk.listener.RewardVideoListener;

public interface VideoEventListener extends RewardVideoListener {
}
