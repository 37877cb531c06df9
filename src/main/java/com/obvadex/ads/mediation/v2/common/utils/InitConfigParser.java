/*
 * Loads the init configuration JSON into the global singletons, either from the copy cached under
 * DN_INIT_CONFIG_CACHE or from a freshly received string. applyConfig needs a top-level user
 * object before it does anything. It then caches the raw JSON when asked, reads safety_on and
 * reconciles user id and register time with values already in DnGlobalVariableParams. Finally it
 * copies each key of the data object into DnGlobalConfigParams, falling back to fixed defaults.
 * DnLogUtils and BDAdSDKInitUtils read those fields later, so settings only take effect after this
 * runs.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

/**
 * 初始化配置的缓存与解析类
 */
public class InitConfigParser {

  /**
   * Replays the cached JSON with cache=false so it is not written back; a missing or empty cache
   * leaves every global untouched.
   */
  public static void loadCachedConfig(Context ctx) {
    String cache = CacheStore.get(ctx, "DN_INIT_CONFIG_CACHE", "");
    if (!TextUtils.isEmpty(cache)) {
      applyConfig(ctx, cache, false);
    }
  }

  public static void applyConfig(Context ctx, String json, boolean cache) {
    JsonWrapper wrap = new JsonWrapper(json);
    JsonWrapper user = wrap.optJson("user");
    // Without a user object nothing is cached or applied, so such a response cannot replace a
    // previously cached one.
    if (user == null) {
      return;
    }
    // The raw string is stored before any field is read, so a response that has user but no data
    // is still cached and replayed by loadCachedConfig.
    if (cache) {
      CacheStore.put(ctx, "DN_INIT_CONFIG_CACHE", json);
    }

    //防作弊检测总开关
    DnGlobalConfigParams.getInstance().safetyOn = wrap.optBoolean("safety_on", false);
    String userId = user.optString("user_id");
    String registerTime = user.optString("register_time");
    //userId处理
    if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().userId)) {
      DnGlobalVariableParams.getInstance().userId = userId;
      CacheStore.put(ctx, "DN_USER_ID", userId);
    } else {
      CacheStore.put(ctx, "DN_USER_ID", DnGlobalVariableParams.getInstance().userId);
    }

    // register_time处理
    if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().registerTime)) {
      DnGlobalVariableParams.getInstance().registerTime = registerTime;
      CacheStore.put(ctx, "DN_REGISTER_TIME", registerTime);
    } else {
      CacheStore.put(ctx, "DN_REGISTER_TIME", DnGlobalVariableParams.getInstance().registerTime);
    }

    JsonWrapper param = wrap.optJson("data");
    // Returning here keeps earlier config values; when data is present, each missing key instead
    // resets its field to the default given below.
    if (param == null) {
      return;
    }
    //dnDefaultAdWidth
    DnGlobalConfigParams.getInstance().dnAdWidth = param.optDouble("dnAdDefaultWidth", 0.8);
    //gdt特殊处理
    DnGlobalConfigParams.getInstance().gdtInstiMask = param.optBoolean("gdtInstiMask", false);
    DnGlobalConfigParams.getInstance().gdtSplashRequestTimeOut = param.optInt("gdtSplashRequestTimeOut", 3500);
    DnGlobalConfigParams.getInstance().obtainAppListTime = param.optInt("obtainAppListTime", 43200);
    DnGlobalConfigParams.getInstance().openIntOpt = param.optBoolean("openIntOpt", true);
    //log
    DnGlobalConfigParams.getInstance().openLog = param.optInt("openLog", 0);
    // With the defaults openLog 0 and printLogType 1, DnLogUtils prints nothing; output needs
    // openLog 1 and printLogType 2.
    DnGlobalConfigParams.getInstance().printLogType = param.optInt("printLogType", 1);
    DnGlobalConfigParams.getInstance().regGdtInt = param.optBoolean("regGdtInt", false);
    DnGlobalConfigParams.getInstance().requestAdTimeOut = param.optInt("requestAdTimeOut", 5000);
    DnGlobalConfigParams.getInstance().rewardVideoDelayInitTime = param.optInt("rewardVideoDelayInitTime", 2000);
    DnGlobalConfigParams.getInstance().rewardVideoExpressVideoSizeV1 = param.optInt("rewardVideoExpressVideoSizeV1", 500);
    DnGlobalConfigParams.getInstance().rewardVideoExpressVideoSizeV2 = param.optInt("rewardVideoExpressVideoSizeV2", 500);
    DnGlobalConfigParams.getInstance().rewardVideoHeightL = param.optInt("rewardVideoHeightL", 1080);
    DnGlobalConfigParams.getInstance().rewardVideoHeightP = param.optInt("rewardVideoHeightP", 1920);
    DnGlobalConfigParams.getInstance().rewardVideoWidthL = param.optInt("rewardVideoWidthL", 1920);
    DnGlobalConfigParams.getInstance().rewardVideoWidthP = param.optInt("rewardVideoWidthP", 1080);
    // Read by BDAdSDKInitUtils: 1 allows Baidu personalized ads, any other value limits them.
    DnGlobalConfigParams.getInstance().personal_ads_type = param.optInt("personal_ads_type", 1);
    DnGlobalConfigParams.getInstance().supportCSJMultiProcess = param.optBoolean("supportCSJMultiProcess", false);
    DnGlobalConfigParams.getInstance().supportDeepLink = param.optBoolean("supportDeepLink", true);
    DnGlobalConfigParams.getInstance().ttSplashRequestTimeOut = param.optInt("ttSplashRequestTimeOut", 3500);
    DnGlobalConfigParams.getInstance().isEncrypt = param.optBoolean("isEncrypt", true);
    DnGlobalConfigParams.getInstance().gromoreVolue = param.optBoolean("gromoreVolue", true);
    DnGlobalConfigParams.getInstance().gdtRewardVideoVolumeOn = param.optBoolean("gdtRewardVideoVolumeOn", false);
    DnGlobalConfigParams.getInstance().openAdnTest = param.optBoolean("openAdnTest", false);
    DnGlobalConfigParams.getInstance().isPaid = param.optBoolean("isPaid", false);
    DnGlobalConfigParams.getInstance().allowShowNotify = param.optBoolean("allowShowNotify", true);
    DnGlobalConfigParams.getInstance().allowShowPageWhenScreenLock = param.optBoolean("allowShowPageWhenScreenLock", true);
    // isUseTextureView is filled from the isInitGroMore key, not from a key of its own name.
    DnGlobalConfigParams.getInstance().isUseTextureView = param.optBoolean("isInitGroMore", true);
    DnGlobalConfigParams.getInstance().titleBarTheme = param.optInt("titleBarTheme", 0);
    DnGlobalConfigParams.getInstance().downLoadTip = param.optInt("downLoadTip", 0);
    DnGlobalConfigParams.getInstance().isOpenGroMoreDebug = param.optBoolean("isOpenGroMoreDebug", false);
    DnGlobalConfigParams.getInstance().safeVerifyMaxNum = param.optInt("safeVerifyMaxNum", 5);
    DnGlobalConfigParams.getInstance().rewardVideoLoadingTimeOut = param.optInt("rewardVideoLoadingTimeOut", 15000);
    DnGlobalConfigParams.getInstance().rewardVideoDelayTime = param.optInt("rewardVideoDelayTime", 1000);

    //百度相关
    DnGlobalConfigParams.getInstance().bdSplashRequestTimeOut = param.optInt("bdSplashRequestTimeOut", 3000);
    DnGlobalConfigParams.getInstance().bdShowDownLoadDialog = param.optBoolean("bdShowDownLoadDialog", false);
    DnGlobalConfigParams.getInstance().bdAdnSplashOnAdLoad = param.optBoolean("bdAdnSplashOnAdLoad", false);
    DnGlobalConfigParams.getInstance().bdAdnFullVideoDelayTime = param.optInt("bdAdnFullVideoDelayTime", 5);
    DnGlobalConfigParams.getInstance().bdAdnInterstitialVideoDelayTime = param.optInt("bdAdnInterstitialVideoDelayTime", 3);
    DnGlobalConfigParams.getInstance().rewardVideoCallBackTimeOut = param.optInt("rewardVideoCallBackTimeOut", 5);
    // Used as the postDelayed delay before Baidu starts, so the default is 500 milliseconds; it
    // only affects initSDK calls made after this line runs.
    DnGlobalConfigParams.getInstance().baiduAdnInitDelayTime = param.optInt("baiduAdnInitDelayTime", 500);
  }
}
