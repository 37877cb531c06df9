/*
 * Debug logging for the mediation layers. The d-style methods send non-empty messages to the
 * native JNILibs.print at level 2, under a fixed tag or one passed in, while e, w and the
 * one-argument d only return. Whether anything prints is decided on every call by two fields of
 * DnGlobalConfigParams, openLog and printLogType, which InitConfigParser fills from the server's
 * data block. Their defaults there (0 and 1) keep output off.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.obvadex.ad.sdk.JNILibs;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;

@Keep
public final class DnLogUtils {

  // SDK日志
  @Keep
  public static final String TAG = "DnLogMsg";
  @Keep
  public static final String TAG_BANNER = "DnLogMsg_Banner";
  @Keep
  public static final String TAG_FEED = "DnLogMsg_Feed";
  @Keep
  public static final String TAG_INTERSTITIAL = "DnLogMsg_Interstitial";
  /**
   * Same string as TAG_SPLASH_ADN, so messages under these two tags cannot be told apart by tag.
   */
  @Keep
  public static final String TAG_SPLASH = "DnLogMsg_Splash_Adn";
  @Keep
  public static final String TAG_TMEPLATE = "DnLogMsg_Template";
  @Keep
  public static final String TAG_REWARDVIDEO = "DnLogMsg_RewardVideo";

  //代理层日志
  @Keep
  public static final String TAG_PROXY = "DnLogProxy";
  //集成层日志
  @Keep
  public static final String TAG_SDK = "BaseSdkAd";
  //防作弊日志
  @Keep
  public static final String TAG_SAFE = "SafeSdk";

  //聚合层日志
  @Keep
  public static final String TAG_ADN_BANNER = "DnSdk_Adn_BannerError";
  @Keep
  public static final String TAG_ADN_REWARDVIDEO = "DnLogMsg_RewardError_Adn";
  @Keep
  public static final String TAG_ADN_TEMPLATE = "DnSdk_Adn_TemplateError";
  @Keep
  public static final String TAG_ADN_INTERSTITIAL = "DnSdk_Adn_InterStitialError";
  @Keep
  public static final String TAG_ADN_SPLASH = "DnSdk_Adn_SPlashError";

  //渠道商日志  聚合层
  @Keep
  public static final String TAG_BANNER_ADN = "DnLogMsg_Banner_Adn";
  @Keep
  public static final String TAG_REWARDVIDEO_ADN = "DnLogMsg_RewardVideo_Adn";
  @Keep
  public static final String TAG_FEED_ADN = "DnLogMsg_Feed_Adn";
  @Keep
  public static final String TAG_INTERSTITIAL_ADN = "DnLogMsg_Interstitial_Adn";
  @Keep
  public static final String TAG_TMEPLATE_ADN = "DnLogMsg_Template_Adn";
  @Keep
  public static final String TAG_SPLASH_ADN = "DnLogMsg_Splash_Adn";


  /**
   * Returns in every case; the message is checked for emptiness but never written anywhere.
   */
  @Keep
  public static void e(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
  }

  @Keep
  public static void w(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
  }


  /**
   * Like the one-argument e, this ignores the tag and logs nothing.
   */
  @Keep
  public static void e(String tag, String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
  }

  /**
   * Prints only when openLog is 1 and printLogType is 2; a printLogType of 1 (the default) or any
   * other value suppresses output, as does a null or empty msg.
   */
  @Keep
  public static void d(String tag, String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    if (DnGlobalConfigParams.getInstance().openLog == 1) {
      if (DnGlobalConfigParams.getInstance().printLogType != 1) {
        if (DnGlobalConfigParams.getInstance().printLogType == 2) {
          // Throwable is caught so a failing native print, such as one from a library that did not
          // load, only prints a stack trace and never reaches the ad code that called the logger.
          try {
            JNILibs.print(2, tag, msg);
          } catch (Throwable ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * dProxy, dSafe, dBase and dPrint repeat the gating of d(tag, msg), each with its fixed tag:
   * TAG_PROXY, TAG_SAFE, TAG_SDK and TAG respectively.
   */
  @Keep
  public static void dProxy(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    if (DnGlobalConfigParams.getInstance().openLog == 1) {
      if (DnGlobalConfigParams.getInstance().printLogType != 1) {
        if (DnGlobalConfigParams.getInstance().printLogType == 2) {
          try {
            JNILibs.print(2, TAG_PROXY, msg);
          } catch (Throwable ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  @Keep
  public static void dSafe(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    if (DnGlobalConfigParams.getInstance().openLog == 1) {
      if (DnGlobalConfigParams.getInstance().printLogType != 1) {
        if (DnGlobalConfigParams.getInstance().printLogType == 2) {
          try {
            JNILibs.print(2, TAG_SAFE, msg);
          } catch (Throwable ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  @Keep
  public static void dBase(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    if (DnGlobalConfigParams.getInstance().openLog == 1) {
      if (DnGlobalConfigParams.getInstance().printLogType != 1) {
        if (DnGlobalConfigParams.getInstance().printLogType == 2) {
          try {
            JNILibs.print(2, TAG_SDK, msg);
          } catch (Throwable ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  @Keep
  public static void dPrint(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    if (DnGlobalConfigParams.getInstance().openLog == 1) {
      if (DnGlobalConfigParams.getInstance().printLogType != 1) {
        if (DnGlobalConfigParams.getInstance().printLogType == 2) {
          try {
            JNILibs.print(2, TAG, msg);
          } catch (Throwable ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Unlike d(tag, msg), this overload never reads openLog or printLogType and logs nothing.
   */
  @Keep
  public static void d(String msg) {
    if (TextUtils.isEmpty(msg)) {
      return;
    }
  }
}
