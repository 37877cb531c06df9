/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/** Answers an express request with one response unless the ad place id is empty. */
public class BaiduNativeManager {

  public interface ExpressAdListener {

    void onNoAd(int code, String message);

    void onLpClosed();

    void onNativeFail(int code, String message);

    void onNativeLoad(List<ExpressResponse> list);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adPlaceId;
  private String ecpmLevel = "0";

  public BaiduNativeManager(Context context, String adPlaceId) {
    this.adPlaceId = adPlaceId;
  }

  public void setAppSid(String appSid) {
  }

  /** The price level this ad place bids. */
  public void setECPMLevel(String ecpmLevel) {
    this.ecpmLevel = ecpmLevel;
  }

  /**
   * Never uses the network or the parameters. Any non-empty place id gets exactly one response at
   * the set price level, where the real SDK fetches ads.
   */
  public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adPlaceId)) {
          listener.onNoAd(3040, "ad place id is empty");
          return;
        }
        listener.onNativeLoad(Collections.singletonList(new ExpressResponse(ecpmLevel)));
      }
    });
  }
}
