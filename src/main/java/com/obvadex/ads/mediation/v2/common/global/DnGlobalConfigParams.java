/*
 * Process-wide switches and limits for the mediation layer, held as public mutable fields of one
 * eagerly created instance and read where they are used, so a change applies only to reads made
 * after it.
 */
package com.obvadex.ads.mediation.v2.common.global;

/**
 * Switches from the init config. Each starts at the default InitConfigParser applies.
 */
public class DnGlobalConfigParams {

  /**
   * Created at class load, so getInstance never returns null and needs no locking.
   */
  private static final DnGlobalConfigParams INSTANCE = new DnGlobalConfigParams();

  public static DnGlobalConfigParams getInstance() {
    return INSTANCE;
  }

  public boolean safetyOn = false;
  public double dnAdWidth = 0.8;
  public boolean gdtInstiMask = false;
  public int gdtSplashRequestTimeOut = 3500;
  public int obtainAppListTime = 43200;
  public boolean openIntOpt = true;
  public int openLog = 0;
  public int printLogType = 1;
  public boolean regGdtInt = false;
  public int requestAdTimeOut = 5000;
  public int rewardVideoDelayInitTime = 2000;
  public int rewardVideoExpressVideoSizeV1 = 500;
  public int rewardVideoExpressVideoSizeV2 = 500;
  public int rewardVideoHeightL = 1080;
  public int rewardVideoHeightP = 1920;
  public int rewardVideoWidthL = 1920;
  public int rewardVideoWidthP = 1080;
  public int personal_ads_type = 1;
  public boolean supportCSJMultiProcess = false;
  public boolean supportDeepLink = true;
  public int ttSplashRequestTimeOut = 3500;
  public boolean isEncrypt = true;
  public boolean gromoreVolue = true;
  public boolean gdtRewardVideoVolumeOn = false;
  public boolean openAdnTest = false;
  public boolean isPaid = false;
  public boolean allowShowNotify = true;
  public boolean allowShowPageWhenScreenLock = true;
  public boolean isUseTextureView = true;
  public int titleBarTheme = 0;
  public int downLoadTip = 0;
  /**
   * GMAdManagerHolder reads this only once, when it starts GroMore, so it must be set before that
   * start to take effect.
   */
  public boolean isOpenGroMoreDebug = false;
  public int safeVerifyMaxNum = 5;
  public int rewardVideoLoadingTimeOut = 15000;
  public int rewardVideoDelayTime = 1000;
  public int bdSplashRequestTimeOut = 3000;
  public boolean bdShowDownLoadDialog = false;
  public boolean bdAdnSplashOnAdLoad = false;
  public int bdAdnFullVideoDelayTime = 5;
  public int bdAdnInterstitialVideoDelayTime = 3;
  public int rewardVideoCallBackTimeOut = 5;
  public int baiduAdnInitDelayTime = 500;
}
