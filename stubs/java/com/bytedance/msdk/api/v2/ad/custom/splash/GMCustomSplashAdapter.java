/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public abstract class GMCustomSplashAdapter extends GMCustomBaseAdapter {

  public abstract void load(Context context, GMAdSlotSplash slot, GMCustomServiceConfig config);

  public abstract void showAd(ViewGroup container);

  public void callSplashAdShow() {
    record("show");
  }

  public void callSplashAdClicked() {
    record("click");
  }

  public void callSplashAdSkip() {
    record("skip");
  }

  public void callSplashAdDismiss() {
    record("close");
  }
}
