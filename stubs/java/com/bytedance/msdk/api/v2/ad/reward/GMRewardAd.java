/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A reward video that loads at once unless its unit id is empty, then plays through: show,
 * reward, complete, close.
 */
public class GMRewardAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private GMAdSlotRewardVideo slot;
  private GMRewardedAdListener listener;
  private boolean loaded;
  private boolean destroyed;

  public GMRewardAd(Activity activity, String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
    this.slot = slot;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adUnitId)) {
          callback.onRewardVideoLoadFail(new AdError(40006, "ad unit id is empty"));
          return;
        }
        loaded = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
      }
    });
  }

  public void setRewardAdListener(GMRewardedAdListener listener) {
    this.listener = listener;
  }

  public void showRewardAd(Activity activity) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        GMRewardedAdListener l = listener;
        if (l == null) {
          return;
        }
        if (!loaded || destroyed) {
          l.onRewardedAdShowFail(new AdError(40007, "ad not ready"));
          return;
        }
        // Show, reward, complete and close all fire together here, and the reward always verifies;
        // GroMore reports them as the video plays and the user closes it.
        l.onRewardedAdShow();
        l.onRewardVerify(new RewardItem() {
          @Override
          public float getAmount() {
            return slot != null ? slot.getRewardAmount() : 0;
          }

          @Override
          public String getRewardName() {
            return slot != null ? slot.getRewardName() : "";
          }

          @Override
          public Map<String, Object> getCustomData() {
            return null;
          }

          @Override
          public boolean rewardVerify() {
            return true;
          }
        });
        l.onVideoComplete();
        l.onRewardedAdClosed();
      }
    });
  }

  /**
   * This always gives network "pangle" with eCPM "0", where GroMore reports the ad actually shown.
   */
  public GMAdEcpmInfo getShowEcpm() {
    return loaded ? new GMAdEcpmInfo("pangle", adUnitId, "0") : null;
  }

  public List<?> getAdLoadInfoList() {
    return new ArrayList<>();
  }

  public void destroy() {
    destroyed = true;
  }
}
