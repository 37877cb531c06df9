/*
 * Handles each ad kind with a load and show pair. The load method creates the ad, stores it on the
 * request and reports the load result. The matching show method takes the stored ad back, attaches
 * a show listener and shows it in the request's activity. The request's gmAd is the only state the
 * two share, so show must follow load on the same AdRequest; a show with no ad of the right kind
 * returns silently. Display and click are also sent as statuses carrying eventData's JSON.
 */
package com.obvadex.ad.sdk.api;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ad.sdk.api.listener.InterstitialFullAdListener;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;

import org.json.JSONObject;

/**
 * The ad SDK core: loads and shows GroMore ads for a request and reports them as statuses
 * (10 load fail, 20 loaded, 1000 cached, 90 display data, 100 click data) and listener calls.
 * GroMore already delivers its callbacks on the main looper.
 */
public class ADSDK {

  /**
   * Creates the ad from the request's activity and unit; getActivity is null when the context is
   * not an Activity.
   */
  public static void loadRewardVideoAdData(AdRequest request, final RewardVideoAdListener listener) {
    final GMRewardAd ad = new GMRewardAd(request.getActivity(), request.getCodeId());
    // Stored before the load finishes so a later show can find it; another load on the same
    // request replaces it.
    request.gmAd = ad;
    GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo.Builder()
        .setRewardName(request.getRewardName())
        .setRewardAmount(request.getRewardAmount())
        .setUserID(request.getRewardUserID())
        .setOrientation(request.getRewardOrientation())
        .build();
    // Load success sends status 20 and then onAdLoaded; caching sends 1000 alone, with no further
    // listener call.
    ad.loadAd(slot, new GMRewardedAdLoadCallback() {
      @Override
      public void onRewardVideoAdLoad() {
        listener.onAdStatus(20, ad);
        listener.onAdLoaded();
      }

      @Override
      public void onRewardVideoCached() {
        listener.onAdStatus(1000, ad);
      }

      @Override
      public void onRewardVideoLoadFail(AdError error) {
        // Failure sends status 10 with the ad, then converts the mediation error into this SDK's
        // AdError, keeping its code and message.
        listener.onAdStatus(10, ad);
        listener.onAdError(new com.obvadex.ad.sdk.api.AdError(error.code, error.message));
      }
    });
  }

  public static void showRewardVideoAd(final AdRequest request, final RewardVideoAdListener listener) {
    // Also covers a null gmAd, since instanceof is false for null; the listener then gets no call
    // at all.
    if (!(request.gmAd instanceof GMRewardAd)) {
      return;
    }
    GMRewardAd ad = (GMRewardAd) request.gmAd;
    // Set just before the show, so this show's events reach this caller's listener.
    ad.setRewardAdListener(new GMRewardedAdListener() {
      @Override
      public void onRewardedAdShow() {
        // Display order: onAdShow, onAdExposure, then status 90 with the JSON event data.
        listener.onAdShow();
        listener.onAdExposure();
        listener.onAdStatus(90, eventData(request, "display"));
      }

      @Override
      public void onRewardClick() {
        listener.onAdClicked();
        listener.onAdStatus(100, eventData(request, "click"));
      }

      @Override
      public void onRewardedAdShowFail(AdError error) {
        listener.onAdError(new com.obvadex.ad.sdk.api.AdError(error.code, error.message));
      }

      @Override
      public void onRewardVerify(RewardItem rewardItem) {
        // The reward is passed on only when verified; a failed verify calls nothing.
        if (rewardItem.rewardVerify()) {
          listener.onAdReward();
        }
      }

      @Override
      public void onSkippedVideo() {
      }

      @Override
      public void onVideoComplete() {
        listener.onAdVideoCompleted();
      }

      @Override
      public void onRewardedAdClosed() {
        listener.onAdDismissed();
      }

      @Override
      public void onVideoError() {
        // Playback failure becomes an AdError with a fixed code and message, not one from the
        // mediation side.
        listener.onAdError(new com.obvadex.ad.sdk.api.AdError(10001, "reward video play error"));
      }
    });
    ad.showRewardAd(request.getActivity());
  }

  /**
   * Loads with a default slot that has no reward or size settings; unlike the other kinds, it
   * reports no cached status.
   */
  public static void preloadInterstitialAd(AdRequest request, final InterstitialAdListener listener) {
    final GMInterstitialAd ad = new GMInterstitialAd(request.getActivity(), request.getCodeId());
    request.gmAd = ad;
    ad.loadAd(new GMAdSlotInterstitial(), new GMInterstitialAdLoadCallback() {
      @Override
      public void onInterstitialLoad() {
        listener.onAdStatus(20, ad);
        listener.onAdLoaded();
      }

      @Override
      public void onInterstitialLoadFail(AdError error) {
        listener.onAdStatus(10, ad);
        listener.onAdError(new com.obvadex.ad.sdk.api.AdError(error.code, error.message));
      }
    });
  }

  public static void showInterstitialAd(final AdRequest request, final InterstitialAdListener listener) {
    // A missing or wrong-kind ad returns without any listener call.
    if (!(request.gmAd instanceof GMInterstitialAd)) {
      return;
    }
    GMInterstitialAd ad = (GMInterstitialAd) request.gmAd;
    ad.setAdInterstitialListener(new GMInterstitialAdListener() {
      @Override
      public void onInterstitialShow() {
        listener.onAdShow();
        listener.onAdExposure();
        listener.onAdStatus(90, eventData(request, "display"));
      }

      @Override
      public void onInterstitialShowFail(AdError error) {
        listener.onAdError(new com.obvadex.ad.sdk.api.AdError(error.code, error.message));
      }

      @Override
      public void onInterstitialAdClick() {
        listener.onAdClicked();
        listener.onAdStatus(100, eventData(request, "click"));
      }

      @Override
      public void onInterstitialClosed() {
        listener.onAdDismissed();
      }
    });
    ad.showAd(request.getActivity());
  }

  public static void preloadFullInterstitialAd(AdRequest request, final InterstitialFullAdListener listener) {
    final GMInterstitialFullAd ad = new GMInterstitialFullAd(request.getActivity(), request.getCodeId());
    request.gmAd = ad;
    // The full interstitial slot takes the same reward settings as the reward video.
    GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull.Builder()
        .setRewardName(request.getRewardName())
        .setRewardAmount(request.getRewardAmount())
        .setUserID(request.getRewardUserID())
        .setOrientation(request.getRewardOrientation())
        .build();
    ad.loadAd(slot, new GMInterstitialFullAdLoadCallback() {
      @Override
      public void onInterstitialFullAdLoad() {
        listener.onAdStatus(20, ad);
        listener.onAdLoaded();
      }

      @Override
      public void onInterstitialFullCached() {
        listener.onAdStatus(1000, ad);
      }

      @Override
      public void onInterstitialFullLoadFail(AdError error) {
        listener.onAdStatus(10, ad);
        listener.onAdError(new com.obvadex.ad.sdk.api.AdError(error.code, error.message));
      }
    });
  }

  public static void showFullInterstitialAd(final AdRequest request, final InterstitialFullAdListener listener) {
    if (!(request.gmAd instanceof GMInterstitialFullAd)) {
      return;
    }
    GMInterstitialFullAd ad = (GMInterstitialFullAd) request.gmAd;
    ad.setInterstitialFullAdListener(new GMInterstitialFullAdListener() {
      @Override
      public void onInterstitialFullShow() {
        listener.onAdShow();
        listener.onAdExposure();
        listener.onAdStatus(90, eventData(request, "display"));
      }

      @Override
      public void onInterstitialFullShowFail(AdError error) {
        // Show failure goes to onShowError, not onAdError, and carries no code or message.
        listener.onShowError();
      }

      @Override
      public void onInterstitialFullClick() {
        listener.onAdClicked();
        listener.onAdStatus(100, eventData(request, "click"));
      }

      @Override
      public void onInterstitialFullClosed() {
        listener.onAdDismissed();
      }

      @Override
      public void onVideoComplete() {
        listener.onAdVideoCompleted();
      }

      @Override
      public void onVideoError() {
        listener.onVideoError();
      }

      @Override
      public void onSkippedVideo() {
        // A skip is forwarded here, unlike the reward video.
        listener.onSkippedVideo();
      }

      @Override
      public void onRewardVerify(RewardItem rewardItem) {
        if (rewardItem.rewardVerify()) {
          listener.onAdReward();
        }
      }
    });
    ad.showInterstitialFullAd(request.getActivity());
  }

  /** The display or click data of a request: its report data, unit and the time of the event. */
  private static String eventData(AdRequest request, String event) {
    // Example: a click yields event "click", the codeId, the adData and the current time in ms.
    // org.json drops a key whose value is null. Any exception gives null, which is then sent as
    // the status data.
    try {
      JSONObject data = new JSONObject();
      data.put("event", event);
      data.put("codeId", request.getCodeId());
      data.put("adData", request.getAdData());
      data.put("time", System.currentTimeMillis());
      return data.toString();
    } catch (Exception e) {
      return null;
    }
  }
}
