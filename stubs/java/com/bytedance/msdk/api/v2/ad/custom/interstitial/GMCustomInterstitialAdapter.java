/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public abstract class GMCustomInterstitialAdapter extends GMCustomBaseAdapter {

  public abstract void load(Context context, GMAdSlotInterstitial slot, GMCustomServiceConfig config);

  public abstract void showAd(Activity activity);

  public void callInterstitialShow() {
    record("show");
  }

  public void callInterstitialAdClick() {
    record("click");
  }

  public void callInterstitialClosed() {
    record("close");
  }
}
