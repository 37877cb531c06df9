/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public abstract class GMCustomNativeAdapter extends GMCustomBaseAdapter {

  public final List<GMCustomBaseNativeAd> loadedAds = new ArrayList<>();

  public abstract void load(Context context, GMAdSlotNative slot, GMCustomServiceConfig config);

  public void callLoadSuccess(List<? extends GMCustomBaseNativeAd> ads) {
    loadedAds.addAll(ads);
    record("loadSuccess:" + ads.size());
  }
}
