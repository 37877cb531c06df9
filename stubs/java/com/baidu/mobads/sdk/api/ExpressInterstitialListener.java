/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {

  void onNoAd(int code, String message);

  void onADLoaded();

  void onAdFailed(int code, String message);

  void onAdClick();

  void onAdClose();

  void onAdCacheFailed();

  void onAdCacheSuccess();

  void onLpClosed();

  void onADExposureFailed();

  void onADExposed();

  void onVideoDownloadSuccess();

  void onVideoDownloadFailed();
}
