package com.obvadex.dialog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.obvadex.dialog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10100;
  public static final String VERSION_NAME = "1.1.0";
  public static final String APPID_ID = "";
  public static final boolean HTTP_DEBUG = false;
  public static final String PACKAGENAME = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.obvadex.dialog";
  public static final String AD_CONFIG = "";
  public static final String REWARD_VIDEO_ID = "2600";
  public static final String SPLASH_ID = "2599";
  public static final String SPLASH_SECOND_ID = "2598";
  public static final String PM_CONFIG = "qmlfl-permissionConfig-prod";
  public static final String BASE_RULE_URL = "-prod";
  public static final String NEWS_FEED_TEMPLATE_ID = "2601";
  public static final String NEWS_FEED_CUSTOM_RENDER_ID = "2602";
  public static final String DRAW_FEED_ID = "2603";
  public static final String BANNER_ID = "2605";
  public static final String INTERSTITIAL_ID = "2604";
  public static final String INTERSTITIAL_FULL_ID = "2606";
  public static final String FULL_SCREEN_VIDEO_ID = "";
  public static final String APP_IDENTIFICATION = "";
  public static final String YYHB_APP_ID = "";
  public static final String YYHB_APP_SECRET = "";
  public static final String WX_API = "";
  public static final String HTTP_TOM = "https://tom.app.example";
  public static final String HTTP_QMONEY = "https://tom.app.example";
  public static final String HTTP_AWARD = "https://award.app.example/";
  public static final String HTTP_LUCK_GOLD = "https://luck-score.app.example/luck/";
  public static final String TASK_URL = "https://xtasks.app.example/xtasks/";
  public static final String HTTP_H5 = "https://recharge-web.app.example/qmlfl/index.html#/";
  public static final String HTTP_GAME_URL = "https://recharge.app.example/qmlfl/index.html";
  public static final String BASE_CONFIG_URL = "https://monetization.app.example/rule/v1/calculate/";
  public static final String H5_ZIP = "https://monetization.app.example/rule/v1/calculate/qmlfl-webviewResource-prod";
  public static final String LOGIN_URL = "https://monetization.app.example/";
  public static final String HTTP_GUESS_WORD_URL = "https://quiz-game-be.app.example/";
  public static final String AD_SWITCH = "";
  public static final String HTTP_SKIN_DOMAIN = "https://commercial-products-b.app.example/v10mogul/";
}
