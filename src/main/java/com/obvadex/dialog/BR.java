/*
 * Integer ids for bindable names, numbered consecutively from 0 to 172 and sorted by the names'
 * character order. Data-binding calls such as setVariable or notifyPropertyChanged take these ids
 * in place of the names themselves. Layouts and view models that share a name share its id, which
 * is how a change notification reaches the matching bound views.
 */
package com.obvadex.dialog;

public class BR {
  /**
   * androidx data binding reserves id 0 to mean all properties, so a notification with it makes
   * bound views re-read every value instead of a single one.
   */
  public static final int _all = 0;

  /**
   * Each id equals the name's position in the sorted list. Adding or removing a name therefore
   * shifts every later id by one, so refer to these constants and never keep the raw numbers.
   */
  public static final int action = 1;

  public static final int active = 2;

  public static final int activeAppUseAvailable = 3;

  public static final int activeAppUseTimeNum = 4;

  public static final int activeExchangeNum = 5;

  public static final int activeReward = 6;

  public static final int activeShareAvailable = 7;

  public static final int activeShareNum = 8;

  public static final int activeSignInAvailable = 9;

  public static final int activeSignInNum = 10;

  public static final int activeVideoAvailable = 11;

  public static final int activeVideoNum = 12;

  public static final int activityUrl = 13;

  public static final int add_score = 14;

  public static final int apk_url = 15;

  public static final int appUseTime = 16;

  public static final int auto = 17;

  public static final int award = 18;

  public static final int award_num = 19;

  public static final int award_score = 20;

  public static final int bonusBean = 21;

  public static final int bonusSkinBean = 22;

  public static final int bool = 23;

  public static final int button = 24;

  public static final int button_action = 25;

  public static final int button_icon = 26;

  public static final int cacheBean = 27;

  public static final int cacheValue = 28;

  public static final int cdkeyurl = 29;

  public static final int changeVm = 30;

  public static final int channel = 31;

  public static final int clickProxy = 32;

  public static final int clockInPlayVideoLimit = 33;

  public static final int content = 34;

  public static final int contentViewModel = 35;

  public static final int countdown = 36;

  public static final int countdownTime = 37;

  public static final int ctime = 38;

  public static final int currentSessionInfo = 39;

  public static final int current_score = 40;

  public static final int customerServiceQQ = 41;

  public static final int daily = 42;

  public static final int data = 43;

  public static final int dataBean = 44;

  public static final int day = 45;

  public static final int days = 46;

  public static final int deleteTime = 47;

  public static final int desc = 48;

  public static final int details = 49;

  public static final int done_num = 50;

  public static final int duration = 51;

  public static final int endTime = 52;

  public static final int event_name = 53;

  public static final int favorite = 54;

  public static final int force_upgrade = 55;

  public static final int game = 56;

  public static final int grade = 57;

  public static final int group_name = 58;

  public static final int guessBean = 59;

  public static final int guessWord = 60;

  public static final int headImg = 61;

  public static final int icon = 62;

  public static final int id = 63;

  public static final int info = 64;

  public static final int interval = 65;

  public static final int inviteCode = 66;

  public static final int inviteNum = 67;

  public static final int invitePercentage = 68;

  public static final int invitePlayVideoNum = 69;

  public static final int inviteRewardMax = 70;

  public static final int inviteRewardMin = 71;

  public static final int isActiveClickOver = 72;

  public static final int isGoldClickOver = 73;

  public static final int isPanicBuy = 74;

  public static final int isSeeVideo = 75;

  public static final int isShare = 76;

  /**
   * Underscore sorts after every letter, so is_doubled (77) comes after isShare (76), and the same
   * holds for the other underscore names.
   */
  public static final int is_doubled = 77;

  public static final int is_sign = 78;

  public static final int itemBean = 79;

  public static final int key = 80;

  public static final int listener = 81;

  public static final int location = 82;

  public static final int logo = 83;

  public static final int look_ad_num = 84;

  public static final int luckOowViewModel = 85;

  public static final int luckViewModel = 86;

  public static final int max_ver = 87;

  public static final int min_ver = 88;

  public static final int mobile = 89;

  public static final int model = 90;

  public static final int money = 91;

  public static final int multiple = 92;

  public static final int name = 93;

  public static final int need_look_ad_num = 94;

  public static final int newVideoCouponText = 95;

  public static final int newVideoDiamondText = 96;

  public static final int newVideoGoldText = 97;

  public static final int number = 98;

  public static final int openId = 99;

  public static final int packageName = 100;

  /**
   * packageName (100) and package_name (101) are separate ids. A layout bound to one of them gets
   * no update that was sent for the other.
   */
  public static final int package_name = 101;

  public static final int panicBuyBean = 102;

  public static final int position = 103;

  public static final int progress = 104;

  public static final int progressBarLoacl = 105;

  public static final int progressValue = 106;

  /**
   * progressValue (106) and progressValueI (107) differ by one character but are distinct ids, as
   * are progress (104) and progress_bar (108).
   */
  public static final int progressValueI = 107;

  public static final int progress_bar = 108;

  public static final int query = 109;

  public static final int remind = 110;

  public static final int reward = 111;

  public static final int rewardNum = 112;

  public static final int schedulePercentage = 113;

  public static final int score = 114;

  public static final int scoreExActiveLimit = 115;

  public static final int session = 116;

  public static final int sessionId = 117;

  public static final int sessionList = 118;

  public static final int shopName = 119;

  public static final int show_desc = 120;

  public static final int signBean = 121;

  public static final int signBodyBean = 122;

  public static final int signInBtnTv = 123;

  public static final int sign_body = 124;

  public static final int sign_date = 125;

  public static final int sign_title = 126;

  public static final int signbag = 127;

  public static final int skin = 128;

  public static final int skinActive = 129;

  public static final int skinAttributes = 130;

  public static final int skinExchangeVolume = 131;

  public static final int skinId = 132;

  public static final int skinImg = 133;

  public static final int skinList = 134;

  public static final int skinListBean = 135;

  public static final int skinReward = 136;

  public static final int skinSmallImg = 137;

  public static final int src = 138;

  public static final int startTime = 139;

  public static final int status = 140;

  public static final int surplus = 141;

  public static final int switchs = 142;

  public static final int tag = 143;

  public static final int tasks = 144;

  public static final int tasksBean = 145;

  public static final int tasksListBean = 146;

  public static final int text = 147;

  public static final int title = 148;

  public static final int today_score = 149;

  public static final int total_num = 150;

  public static final int total_score = 151;

  public static final int ts = 152;

  public static final int tuiaData = 153;

  public static final int type = 154;

  public static final int uid = 155;

  public static final int updataBean = 156;

  public static final int upgrade_info = 157;

  public static final int url = 158;

  public static final int user = 159;

  public static final int userActive = 160;

  public static final int userFragment = 161;

  public static final int userInfoBean = 162;

  public static final int userName = 163;

  public static final int userQtaInfo = 164;

  public static final int userScore = 165;

  public static final int utime = 166;

  public static final int version_code = 167;

  public static final int videoData = 168;

  /**
   * viewModel (169) and vm (170) are independent variables: setting one leaves the other unset.
   */
  public static final int viewModel = 169;

  public static final int vm = 170;

  public static final int weight = 171;

  /**
   * 172 is the highest id, so there are 173 entries counting _all.
   */
  public static final int weights = 172;
}
