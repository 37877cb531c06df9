/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Loads and downloads unless the ad place id is empty; a show plays show, reward, complete, close. */
public class RewardVideoAd {

  public interface RewardVideoAdListener {

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void playCompletion();

    void onAdShow();

    void onAdClose(float playScale);

    void onRewardVerify(boolean rewardVerify);

    void onAdLoaded();

    void onAdFailed(String message);

    void onAdSkip(float playScale);

    void onAdClick();
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adPlaceId;
  private final RewardVideoAdListener listener;
  private boolean ready;

  public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
    this.adPlaceId = adPlaceId;
    this.listener = listener;
  }

  public void setDownloadAppConfirmPolicy(int policy) {
  }

  public void setShowDialogOnSkip(boolean showDialogOnSkip) {
  }

  public void load() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adPlaceId)) {
          listener.onAdFailed("ad place id is empty");
          return;
        }
        ready = true;
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Always zero here, whatever price level the real ad would report.
   */
  public String getECPMLevel() {
    return "0";
  }

  /**
   * Sends show, reward granted, completion and close with a full play scale back to back, where
   * the real ad plays its video first. No skip or failure ever follows a show.
   */
  public void show() {
    ready = false;
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onAdShow();
        listener.onRewardVerify(true);
        listener.playCompletion();
        listener.onAdClose(1f);
      }
    });
  }

  /** The user taps the ad. */
  public void performClick() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onAdClick();
      }
    });
  }
}
