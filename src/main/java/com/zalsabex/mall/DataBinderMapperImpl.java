/*
 * Resolves this module's sixteen data-bound layouts to their binding classes, extending the
 * androidx DataBinderMapper. A caller passes an R.layout id. The static INTERNAL_LAYOUT_ID_LOOKUP
 * table turns it into a local number from 1 to 16, and a switch then checks the root view's tag
 * before building the matching binding. getLayoutId works the other way, from a tag string back to
 * an R.layout id, using InnerLayoutIdLookup. convertBrIdToString names binding variable ids
 * through InnerBrLookup, and collectDependencies hands back the mappers of twelve other packages.
 * All tables are filled once in static initializers and are only read after that.
 */
package com.zalsabex.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.databinding.ExchangeAnimationLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallActivitySearchBindingImpl;
import com.zalsabex.mall.databinding.MallBannerItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentGridFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentItemHeadLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentNullViewitemBindingImpl;
import com.zalsabex.mall.databinding.MallExchangeSuccessDialogBindingImpl;
import com.zalsabex.mall.databinding.MallFragmentContentPlusBindingImpl;
import com.zalsabex.mall.databinding.MallFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallGoldShowDialogBindingImpl;
import com.zalsabex.mall.databinding.MallSearchItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallTablayoutCustomItemBindingImpl;
import com.zalsabex.mall.databinding.MallTuiaItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallWatchVideoNumberDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout has three entries that must stay in step: a local constant, a row in
 * INTERNAL_LAYOUT_ID_LOOKUP, and a tag string used both in the switch and in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * has to mean that the layout is not from this module.
   */
  private static final int LAYOUT_EXCHANGEANIMATIONLAYOUT = 1;

  private static final int LAYOUT_MALLACTIVITYSEARCH = 2;

  private static final int LAYOUT_MALLBANNERITEMLAYOUT = 3;

  private static final int LAYOUT_MALLCONTENTFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_MALLCONTENTGRIDFRAGMENTLAYOUT = 5;

  private static final int LAYOUT_MALLCONTENTITEMHEADLAYOUT = 6;

  private static final int LAYOUT_MALLCONTENTITEMLAYOUT = 7;

  private static final int LAYOUT_MALLCONTENTNULLVIEWITEM = 8;

  private static final int LAYOUT_MALLEXCHANGESUCCESSDIALOG = 9;

  private static final int LAYOUT_MALLFRAGMENTCONTENTPLUS = 10;

  private static final int LAYOUT_MALLFRAGMENTLAYOUT = 11;

  private static final int LAYOUT_MALLGOLDSHOWDIALOG = 12;

  private static final int LAYOUT_MALLSEARCHITEMLAYOUT = 13;

  private static final int LAYOUT_MALLTABLAYOUTCUSTOMITEM = 14;

  private static final int LAYOUT_MALLTUIAITEMLAYOUT = 15;

  private static final int LAYOUT_MALLWATCHVIDEONUMBERDIALOG = 16;

  /**
   * The capacity of 16 matches the sixteen put calls below; SparseIntArray grows if more are
   * added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are the R.layout resource ids and values are the local numbers; getDataBinder reads
    // only this table to decide whether a layout id is handled here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_animation_layout, LAYOUT_EXCHANGEANIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_activity_search, LAYOUT_MALLACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_banner_item_layout, LAYOUT_MALLBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_content_fragment_layout, LAYOUT_MALLCONTENTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_content_grid_fragment_layout, LAYOUT_MALLCONTENTGRIDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_content_item_head_layout, LAYOUT_MALLCONTENTITEMHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_content_item_layout, LAYOUT_MALLCONTENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_content_null_viewitem, LAYOUT_MALLCONTENTNULLVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_exchange_success_dialog, LAYOUT_MALLEXCHANGESUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment_content_plus, LAYOUT_MALLFRAGMENTCONTENTPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment_layout, LAYOUT_MALLFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_gold_show_dialog, LAYOUT_MALLGOLDSHOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_search_item_layout, LAYOUT_MALLSEARCHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_tablayout_custom_item, LAYOUT_MALLTABLAYOUTCUSTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_tuia_item_layout, LAYOUT_MALLTUIAITEMLAYOUT);
    // If a layout is added, its local constant must be new and above 0 and must also get a switch
    // case, or getDataBinder falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_watch_video_number_dialog, LAYOUT_MALLWATCHVIDEONUMBERDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because SparseIntArray.get falls back to 0 when the key
    // is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.mall_fragment_layout gives 11 and passes this test, while a layout from
    // another module gives 0 and goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other modules'
      // layouts never reach the tag checks below.
      final Object tag = view.getTag();
      // A null tag on an owned layout is treated as a hard error and not as a mismatch, so it
      // throws RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws. Only a local number with no case
      // could fall out of this switch to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_EXCHANGEANIMATIONLAYOUT: {
          // equals is called on the literal, so a tag that is not a String compares false and gets
          // the invalid-tag exception rather than a ClassCastException. The suffix "_0" is part of
          // the required value.
          if ("layout/exchange_animation_layout_0".equals(tag)) {
            return new ExchangeAnimationLayoutBindingImpl(component, view);
          }
          // A tag naming another layout, for example "layout/mall_fragment_layout_0" on this
          // exchange_animation_layout view, ends here. The message includes the received tag to
          // help find the mismatched view.
          throw new IllegalArgumentException("The tag for exchange_animation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLACTIVITYSEARCH: {
          if ("layout/mall_activity_search_0".equals(tag)) {
            return new MallActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLBANNERITEMLAYOUT: {
          if ("layout/mall_banner_item_layout_0".equals(tag)) {
            return new MallBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLCONTENTFRAGMENTLAYOUT: {
          if ("layout/mall_content_fragment_layout_0".equals(tag)) {
            return new MallContentFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_content_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLCONTENTGRIDFRAGMENTLAYOUT: {
          if ("layout/mall_content_grid_fragment_layout_0".equals(tag)) {
            return new MallContentGridFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_content_grid_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLCONTENTITEMHEADLAYOUT: {
          if ("layout/mall_content_item_head_layout_0".equals(tag)) {
            return new MallContentItemHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_content_item_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLCONTENTITEMLAYOUT: {
          if ("layout/mall_content_item_layout_0".equals(tag)) {
            return new MallContentItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_content_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLCONTENTNULLVIEWITEM: {
          if ("layout/mall_content_null_viewitem_0".equals(tag)) {
            // This case follows the same check-then-construct pattern as every other case; only
            // the expected tag and the binding class differ.
            return new MallContentNullViewitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_content_null_viewitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLEXCHANGESUCCESSDIALOG: {
          if ("layout/mall_exchange_success_dialog_0".equals(tag)) {
            return new MallExchangeSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_exchange_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENTCONTENTPLUS: {
          if ("layout/mall_fragment_content_plus_0".equals(tag)) {
            return new MallFragmentContentPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment_content_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENTLAYOUT: {
          if ("layout/mall_fragment_layout_0".equals(tag)) {
            return new MallFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLGOLDSHOWDIALOG: {
          if ("layout/mall_gold_show_dialog_0".equals(tag)) {
            return new MallGoldShowDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_gold_show_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSEARCHITEMLAYOUT: {
          if ("layout/mall_search_item_layout_0".equals(tag)) {
            return new MallSearchItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_search_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLTABLAYOUTCUSTOMITEM: {
          if ("layout/mall_tablayout_custom_item_0".equals(tag)) {
            return new MallTablayoutCustomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_tablayout_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLTUIAITEMLAYOUT: {
          if ("layout/mall_tuia_item_layout_0".equals(tag)) {
            return new MallTuiaItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_tuia_item_layout is invalid. Received: " + tag);
        }
        // The last local number, 16, must stay in step with the capacity hints of 16 used for both
        // lookup tables.
        case  LAYOUT_MALLWATCHVIDEONUMBERDIALOG: {
          if ("layout/mall_watch_video_number_dialog_0".equals(tag)) {
            return new MallWatchVideoNumberDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_watch_video_number_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local translation as the single-view overload, with 0 meaning the
    // layout is not owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only to reject a null tag on an owned layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // In the shown code, every path through this overload that does not throw ends here with null,
    // whether or not the layout is owned.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check avoids a lookup with a null key and gives the same 0 that an unknown tag
    // gets.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/mall_search_item_layout_0" gives R.layout.mall_search_item_layout, while
    // "layout/mall_search_item_layout_1" is not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null-to-0 step keeps auto-unboxing from throwing when a key is missing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.adsdk.DataBinderMapperImpl());
    result.add(new com.dn.projectb.xwsdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    result.add(new com.obvadex.module.ui.DataBinderMapperImpl());
    result.add(new com.obvadex.sdk.voiceredpacket.DataBinderMapperImpl());
    result.add(new com.helper.adhelper.DataBinderMapperImpl());
    result.add(new com.zalsabex.qmoney.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids, read only by convertBrIdToString. The ids run from 0
   * to 116 with no gaps, and the names are sorted alphabetically, with "_all" first.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 117 equals the number of ids from 0 to 116.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(117);

    static {
      // Id 0 is the entry named "_all"; every other id names a single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "activeAppUseAvailable");
      sKeys.put(3, "activeAppUseTimeNum");
      sKeys.put(4, "activeExchangeNum");
      sKeys.put(5, "activeReward");
      sKeys.put(6, "activeShareAvailable");
      sKeys.put(7, "activeShareNum");
      sKeys.put(8, "activeSignInAvailable");
      sKeys.put(9, "activeSignInNum");
      sKeys.put(10, "activeVideoAvailable");
      sKeys.put(11, "activeVideoNum");
      sKeys.put(12, "activityUrl");
      sKeys.put(13, "apk_url");
      sKeys.put(14, "appUseTime");
      sKeys.put(15, "award_score");
      sKeys.put(16, "cdkeyurl");
      sKeys.put(17, "channel");
      sKeys.put(18, "clickProxy");
      sKeys.put(19, "clockInPlayVideoLimit");
      sKeys.put(20, "content");
      sKeys.put(21, "contentViewModel");
      sKeys.put(22, "countdown");
      sKeys.put(23, "countdownTime");
      sKeys.put(24, "ctime");
      sKeys.put(25, "currentSessionInfo");
      sKeys.put(26, "current_score");
      sKeys.put(27, "customerServiceQQ");
      sKeys.put(28, "data");
      sKeys.put(29, "dataBean");
      sKeys.put(30, "day");
      sKeys.put(31, "days");
      sKeys.put(32, "deleteTime");
      sKeys.put(33, "duration");
      sKeys.put(34, "endTime");
      sKeys.put(35, "favorite");
      sKeys.put(36, "force_upgrade");
      sKeys.put(37, "game");
      sKeys.put(38, "grade");
      sKeys.put(39, "headImg");
      sKeys.put(40, "icon");
      sKeys.put(41, "id");
      sKeys.put(42, "info");
      sKeys.put(43, "inviteCode");
      sKeys.put(44, "inviteNum");
      sKeys.put(45, "invitePercentage");
      sKeys.put(46, "invitePlayVideoNum");
      sKeys.put(47, "inviteRewardMax");
      sKeys.put(48, "inviteRewardMin");
      sKeys.put(49, "isActiveClickOver");
      sKeys.put(50, "isGoldClickOver");
      sKeys.put(51, "isPanicBuy");
      sKeys.put(52, "isSeeVideo");
      // Names here are case-sensitive and keep their underscores, so "packageName" at 65 and
      // "package_name" at 66 are separate ids.
      sKeys.put(53, "isShare");
      sKeys.put(54, "is_doubled");
      sKeys.put(55, "is_sign");
      sKeys.put(56, "key");
      sKeys.put(57, "logo");
      sKeys.put(58, "look_ad_num");
      sKeys.put(59, "mobile");
      sKeys.put(60, "multiple");
      sKeys.put(61, "name");
      sKeys.put(62, "need_look_ad_num");
      sKeys.put(63, "number");
      sKeys.put(64, "openId");
      sKeys.put(65, "packageName");
      sKeys.put(66, "package_name");
      sKeys.put(67, "panicBuyBean");
      sKeys.put(68, "position");
      sKeys.put(69, "progress");
      sKeys.put(70, "progressBarLoacl");
      sKeys.put(71, "progressValue");
      sKeys.put(72, "progressValueI");
      sKeys.put(73, "progress_bar");
      sKeys.put(74, "remind");
      sKeys.put(75, "reward");
      sKeys.put(76, "schedulePercentage");
      sKeys.put(77, "score");
      sKeys.put(78, "scoreExActiveLimit");
      sKeys.put(79, "session");
      sKeys.put(80, "sessionId");
      sKeys.put(81, "sessionList");
      sKeys.put(82, "shopName");
      sKeys.put(83, "show_desc");
      sKeys.put(84, "signBean");
      sKeys.put(85, "signBodyBean");
      sKeys.put(86, "signInBtnTv");
      sKeys.put(87, "sign_body");
      sKeys.put(88, "sign_date");
      sKeys.put(89, "sign_title");
      sKeys.put(90, "signbag");
      sKeys.put(91, "skin");
      sKeys.put(92, "skinActive");
      sKeys.put(93, "skinAttributes");
      sKeys.put(94, "skinExchangeVolume");
      sKeys.put(95, "skinId");
      sKeys.put(96, "skinImg");
      sKeys.put(97, "skinList");
      sKeys.put(98, "skinReward");
      sKeys.put(99, "skinSmallImg");
      sKeys.put(100, "startTime");
      sKeys.put(101, "status");
      sKeys.put(102, "tasks");
      sKeys.put(103, "title");
      sKeys.put(104, "tuiaData");
      sKeys.put(105, "type");
      sKeys.put(106, "uid");
      sKeys.put(107, "updataBean");
      sKeys.put(108, "upgrade_info");
      sKeys.put(109, "url");
      sKeys.put(110, "userActive");
      sKeys.put(111, "userName");
      sKeys.put(112, "userScore");
      sKeys.put(113, "utime");
      sKeys.put(114, "version_code");
      sKeys.put(115, "viewModel");
      // The highest id is 116, so any larger localId passed to convertBrIdToString gives null.
      sKeys.put(116, "weights");
    }
  }

  /**
   * Maps tag strings back to layout resource ids for getLayoutId. Its keys must be the same
   * strings that the getDataBinder switch compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are strings; the capacity of 16 is a sizing hint for the
     * sixteen entries below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Every key has the form "layout/<layout name>_0", and its value is the R.layout id for that
      // same name.
      sKeys.put("layout/exchange_animation_layout_0", R.layout.exchange_animation_layout);
      sKeys.put("layout/mall_activity_search_0", R.layout.mall_activity_search);
      sKeys.put("layout/mall_banner_item_layout_0", R.layout.mall_banner_item_layout);
      sKeys.put("layout/mall_content_fragment_layout_0", R.layout.mall_content_fragment_layout);
      sKeys.put("layout/mall_content_grid_fragment_layout_0", R.layout.mall_content_grid_fragment_layout);
      sKeys.put("layout/mall_content_item_head_layout_0", R.layout.mall_content_item_head_layout);
      sKeys.put("layout/mall_content_item_layout_0", R.layout.mall_content_item_layout);
      sKeys.put("layout/mall_content_null_viewitem_0", R.layout.mall_content_null_viewitem);
      sKeys.put("layout/mall_exchange_success_dialog_0", R.layout.mall_exchange_success_dialog);
      sKeys.put("layout/mall_fragment_content_plus_0", R.layout.mall_fragment_content_plus);
      sKeys.put("layout/mall_fragment_layout_0", R.layout.mall_fragment_layout);
      sKeys.put("layout/mall_gold_show_dialog_0", R.layout.mall_gold_show_dialog);
      sKeys.put("layout/mall_search_item_layout_0", R.layout.mall_search_item_layout);
      sKeys.put("layout/mall_tablayout_custom_item_0", R.layout.mall_tablayout_custom_item);
      sKeys.put("layout/mall_tuia_item_layout_0", R.layout.mall_tuia_item_layout);
      // This entry and the LAYOUT_MALLWATCHVIDEONUMBERDIALOG case both use the same tag, so a
      // layout renamed in one place must be renamed in the other.
      sKeys.put("layout/mall_watch_video_number_dialog_0", R.layout.mall_watch_video_number_dialog);
    }
  }
}
