/*
 * Defers a one-time start of the Baidu ad SDK. initSDK passes device-ID and storage permissions
 * the app already holds to Baidu right away. It then posts a task on the shared global handler,
 * and that task builds a BDAdConfig from the app id and the global app and WeChat ids, starts it
 * and applies the personalized-ads setting. The delay comes from baiduAdnInitDelayTime, which
 * InitConfigParser defaults to 500 ms. The isAlreadInit flag stops later tasks from starting the
 * SDK again.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

@Keep
public final class BDAdSDKInitUtils {

  /**
   * Holder-class idiom: the instance is created when SingletonHolder is first loaded, which is the
   * first getInstance call.
   */
  @Keep
  public static BDAdSDKInitUtils getInstance() {
    return SingletonHolder.sInstance;
  }

  @Keep
  public static class SingletonHolder {

    public static final BDAdSDKInitUtils sInstance = new BDAdSDKInitUtils();
  }


  /**
   * Set only inside the posted task, so several initSDK calls before it runs each post a task, yet
   * only the first one to run starts the SDK; because the constructor is public, the flag belongs
   * to each instance.
   */
  @Keep
  public boolean isAlreadInit = false;

  @Keep
  public BDAdSDKInitUtils() {}

  @Keep
  public void initSDK(Context context, String sdkConfigAppId) {
    // Permissions are only ever switched on here, never off, so a missing permission leaves
    // Baidu's own setting unchanged.
    if (PermissionChecker.hasReadDeviceIdPermission(context)) {
      MobadsPermissionSettings.setPermissionReadDeviceID(true);
    }
    if (PermissionChecker.hasStoragePermission(context)) {
      MobadsPermissionSettings.setPermissionStorage(true);
    }
    // Baidu SDK is initialised once, after a configurable delay
    DnGlobalVariableParams.getInstance().dnGlobalHandler
        .postDelayed(new Runnable() {
      @Override
      public void run() {
        DnLogUtils.dPrint("DnSdk UserDefined BdInterstitialVideo Adn Ad Call InitMethod ");
        if (!isAlreadInit) {
          isAlreadInit = true;
          BDAdConfig bdAdConfig =
              new BDAdConfig.Builder()
                  .setAppsid(sdkConfigAppId)
                  .setAppName(DnGlobalVariableParams.getInstance().appName)
                  .setWXAppid(DnGlobalVariableParams.getInstance().WXAppId)
                  .setDialogParams(
                      new BDDialogParams.Builder()
                          .setDlDialogType(0)
                          .setDlDialogAnimStyle(0).build())
                  .build(context);
          bdAdConfig.init();
          // Only the value 1 allows personalized ads; 0 or any other value limits them, so the
          // parser default of 1 leaves them unlimited.
          if (DnGlobalConfigParams.getInstance().personal_ads_type == 1) {
            MobadsPermissionSettings.setLimitPersonalAds(false);
          } else {
            MobadsPermissionSettings.setLimitPersonalAds(true);
          }
          DnLogUtils.d("TTMediationSDK",
              "百度SDK个性化广告推荐状态 personal_ads_type:" + DnGlobalConfigParams
              .getInstance().personal_ads_type);
          DnLogUtils.d("TTMediationSDK",
              "BD SDK Version：" + AdSettings.getSDKVersion());
        }
      }
    }, DnGlobalConfigParams.getInstance().baiduAdnInitDelayTime);
  }
}
