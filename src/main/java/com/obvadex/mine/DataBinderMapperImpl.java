/*
 * Maps this module's layout ids and view tags to their binding classes for the data binding
 * framework. getDataBinder first turns a layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string that
 * layout must carry before building the matching BindingImpl. getLayoutId works the other way,
 * from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. The three tables are filled in static blocks when the class loads, and the
 * methods here only read them. collectDependencies lists the mappers of other modules and
 * libraries.
 */
package com.obvadex.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.databinding.IntegralFiveDialogBindingImpl;
import com.obvadex.mine.databinding.IntegralThreeDialogBindingImpl;
import com.obvadex.mine.databinding.MineActivityBackDoorBindingImpl;
import com.obvadex.mine.databinding.MineActivitySettingBindingImpl;
import com.obvadex.mine.databinding.MineDaleteUserDialogBindingImpl;
import com.obvadex.mine.databinding.MineFragmentBindingImpl;
import com.obvadex.mine.databinding.MineFragmentPlusBindingImpl;
import com.obvadex.mine.databinding.MineGoldShowDialogBindingImpl;
import com.obvadex.mine.databinding.MineInvitationCodeBindingImpl;
import com.obvadex.mine.databinding.MineTaskChildLayoutBindingImpl;
import com.obvadex.mine.databinding.MineTaskGrideItemLayoutBindingImpl;
import com.obvadex.mine.databinding.MineTasksListItemLayoutBindingImpl;
import com.obvadex.mine.databinding.MineUserCenterBindingImpl;
import com.obvadex.mine.databinding.MineWelPageDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are the local codes for the fourteen layouts handled here. They are numbered from 1 so
   * that 0 can mean not found: SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats any code at or below 0 as a layout it does not handle.
   */
  private static final int LAYOUT_INTEGRALFIVEDIALOG = 1;

  private static final int LAYOUT_INTEGRALTHREEDIALOG = 2;

  private static final int LAYOUT_MINEACTIVITYBACKDOOR = 3;

  private static final int LAYOUT_MINEACTIVITYSETTING = 4;

  private static final int LAYOUT_MINEDALETEUSERDIALOG = 5;

  private static final int LAYOUT_MINEFRAGMENT = 6;

  private static final int LAYOUT_MINEFRAGMENTPLUS = 7;

  private static final int LAYOUT_MINEGOLDSHOWDIALOG = 8;

  private static final int LAYOUT_MINEINVITATIONCODE = 9;

  private static final int LAYOUT_MINETASKCHILDLAYOUT = 10;

  private static final int LAYOUT_MINETASKGRIDEITEMLAYOUT = 11;

  private static final int LAYOUT_MINETASKSLISTITEMLAYOUT = 12;

  private static final int LAYOUT_MINEUSERCENTER = 13;

  private static final int LAYOUT_MINEWELPAGEDIALOG = 14;

  /**
   * The table is keyed by layout id and valued by the local codes above. Its capacity of 14
   * matches the fourteen entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets exactly one entry. Adding a layout means adding a constant, an entry here,
    // a case in getDataBinder and a tag entry in InnerLayoutIdLookup. If any of these is left out,
    // binding falls through to null or the tag lookup gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_five_dialog, LAYOUT_INTEGRALFIVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_three_dialog, LAYOUT_INTEGRALTHREEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_back_door, LAYOUT_MINEACTIVITYBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dalete_user_dialog, LAYOUT_MINEDALETEUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_plus, LAYOUT_MINEFRAGMENTPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_gold_show_dialog, LAYOUT_MINEGOLDSHOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_invitation_code, LAYOUT_MINEINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_task_child_layout, LAYOUT_MINETASKCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_task_gride_item_layout, LAYOUT_MINETASKGRIDEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_tasks_list_item_layout, LAYOUT_MINETASKSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_user_center, LAYOUT_MINEUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_wel_page_dialog, LAYOUT_MINEWELPAGEDIALOG);
  }

  /**
   * Builds the binding for a single root view. For an id not in the table the result is null. For
   * a known id the view's tag must equal the expected string; otherwise an exception is thrown
   * rather than null returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of mine_fragment gives 6, which selects the LAYOUT_MINEFRAGMENT case. An id
    // not put in the table gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/" plus the layout's name plus
      // "_0". A match constructs that layout's BindingImpl with the given component and view. Any
      // other tag, including the tag of a different layout, throws IllegalArgumentException naming
      // the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_INTEGRALFIVEDIALOG: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the exception below.
          if ("layout/integral_five_dialog_0".equals(tag)) {
            return new IntegralFiveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_five_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALTHREEDIALOG: {
          if ("layout/integral_three_dialog_0".equals(tag)) {
            return new IntegralThreeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_three_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYBACKDOOR: {
          if ("layout/mine_activity_back_door_0".equals(tag)) {
            return new MineActivityBackDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_back_door is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDALETEUSERDIALOG: {
          if ("layout/mine_dalete_user_dialog_0".equals(tag)) {
            return new MineDaleteUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dalete_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        // mine_fragment and mine_fragment_plus are separate layouts with separate tags. A
        // mine_fragment_plus root carrying the mine_fragment tag comes here and throws.
        case  LAYOUT_MINEFRAGMENTPLUS: {
          if ("layout/mine_fragment_plus_0".equals(tag)) {
            return new MineFragmentPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEGOLDSHOWDIALOG: {
          if ("layout/mine_gold_show_dialog_0".equals(tag)) {
            return new MineGoldShowDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_gold_show_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINVITATIONCODE: {
          if ("layout/mine_invitation_code_0".equals(tag)) {
            return new MineInvitationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETASKCHILDLAYOUT: {
          if ("layout/mine_task_child_layout_0".equals(tag)) {
            return new MineTaskChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_task_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETASKGRIDEITEMLAYOUT: {
          if ("layout/mine_task_gride_item_layout_0".equals(tag)) {
            return new MineTaskGrideItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_task_gride_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETASKSLISTITEMLAYOUT: {
          if ("layout/mine_tasks_list_item_layout_0".equals(tag)) {
            return new MineTasksListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_tasks_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEUSERCENTER: {
          if ("layout/mine_user_center_0".equals(tag)) {
            return new MineUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEWELPAGEDIALOG: {
          if ("layout/mine_wel_page_dialog_0".equals(tag)) {
            return new MineWelPageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_wel_page_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every code from 1
    // to 14 has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for unknown layouts. For
   * known layouts it only checks that the first view has a tag and then also returns null, so no
   * layout here is bound from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, where 0 again means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to a layout id; null and unknown tags both give 0.
   * Example: "layout/mine_user_center_0" returns the mine_user_center layout id, while
   * "layout/mine_user_center_1" is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a missing key cannot cause a
    // NullPointerException here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup, such as "money" for 63. Ids outside 0
   * to 111 are absent and give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of fourteen mappers on every call, in the order of the adds below. Nothing
   * is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 matches the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.adsdk.DataBinderMapperImpl());
    result.add(new com.dn.projectb.xwsdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    result.add(new com.obvadex.integral.app.DataBinderMapperImpl());
    result.add(new com.obvadex.login.DataBinderMapperImpl());
    result.add(new com.obvadex.module.ui.DataBinderMapperImpl());
    result.add(new com.obvadex.sdk.voiceredpacket.DataBinderMapperImpl());
    result.add(new com.helper.adhelper.DataBinderMapperImpl());
    result.add(new com.zalsabex.qmoney.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from local id to name, holding 112 entries that cover every id from 0 to 111 with no
   * gaps.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 112 equals the number of puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(112);

    static {
      // Because the ids are dense from 0, a lookup of any id in 0 to 111 finds a name, starting
      // with "_all" at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "active");
      sKeys.put(3, "activeAppUseAvailable");
      sKeys.put(4, "activeAppUseTimeNum");
      sKeys.put(5, "activeExchangeNum");
      sKeys.put(6, "activeReward");
      sKeys.put(7, "activeShareAvailable");
      sKeys.put(8, "activeShareNum");
      sKeys.put(9, "activeSignInAvailable");
      sKeys.put(10, "activeSignInNum");
      sKeys.put(11, "activeVideoAvailable");
      sKeys.put(12, "activeVideoNum");
      sKeys.put(13, "add_score");
      sKeys.put(14, "apk_url");
      sKeys.put(15, "appUseTime");
      sKeys.put(16, "auto");
      sKeys.put(17, "award");
      sKeys.put(18, "award_num");
      sKeys.put(19, "award_score");
      sKeys.put(20, "button");
      sKeys.put(21, "button_action");
      sKeys.put(22, "button_icon");
      sKeys.put(23, "cacheBean");
      sKeys.put(24, "cacheValue");
      sKeys.put(25, "cdkeyurl");
      sKeys.put(26, "channel");
      sKeys.put(27, "clickProxy");
      sKeys.put(28, "clockInPlayVideoLimit");
      sKeys.put(29, "content");
      sKeys.put(30, "ctime");
      sKeys.put(31, "current_score");
      sKeys.put(32, "customerServiceQQ");
      sKeys.put(33, "daily");
      sKeys.put(34, "day");
      sKeys.put(35, "days");
      sKeys.put(36, "desc");
      sKeys.put(37, "done_num");
      sKeys.put(38, "event_name");
      sKeys.put(39, "force_upgrade");
      sKeys.put(40, "group_name");
      sKeys.put(41, "headImg");
      sKeys.put(42, "icon");
      sKeys.put(43, "id");
      sKeys.put(44, "info");
      sKeys.put(45, "interval");
      sKeys.put(46, "inviteCode");
      sKeys.put(47, "inviteNum");
      sKeys.put(48, "invitePercentage");
      sKeys.put(49, "invitePlayVideoNum");
      sKeys.put(50, "inviteRewardMax");
      sKeys.put(51, "inviteRewardMin");
      sKeys.put(52, "isSeeVideo");
      sKeys.put(53, "is_doubled");
      sKeys.put(54, "is_sign");
      sKeys.put(55, "key");
      sKeys.put(56, "listener");
      sKeys.put(57, "location");
      sKeys.put(58, "logo");
      sKeys.put(59, "look_ad_num");
      sKeys.put(60, "max_ver");
      sKeys.put(61, "min_ver");
      sKeys.put(62, "mobile");
      sKeys.put(63, "money");
      sKeys.put(64, "multiple");
      sKeys.put(65, "name");
      sKeys.put(66, "need_look_ad_num");
      sKeys.put(67, "openId");
      sKeys.put(68, "package_name");
      sKeys.put(69, "progress");
      sKeys.put(70, "progressBarLoacl");
      sKeys.put(71, "progress_bar");
      sKeys.put(72, "query");
      sKeys.put(73, "remind");
      sKeys.put(74, "reward");
      sKeys.put(75, "score");
      sKeys.put(76, "scoreExActiveLimit");
      sKeys.put(77, "shopName");
      sKeys.put(78, "show_desc");
      sKeys.put(79, "signBean");
      sKeys.put(80, "signBodyBean");
      sKeys.put(81, "signInBtnTv");
      sKeys.put(82, "sign_body");
      sKeys.put(83, "sign_date");
      sKeys.put(84, "sign_title");
      sKeys.put(85, "signbag");
      sKeys.put(86, "status");
      sKeys.put(87, "surplus");
      sKeys.put(88, "switchs");
      sKeys.put(89, "tag");
      sKeys.put(90, "tasks");
      sKeys.put(91, "tasksBean");
      sKeys.put(92, "tasksListBean");
      sKeys.put(93, "title");
      sKeys.put(94, "today_score");
      sKeys.put(95, "total_num");
      sKeys.put(96, "total_score");
      sKeys.put(97, "ts");
      sKeys.put(98, "type");
      sKeys.put(99, "uid");
      sKeys.put(100, "updataBean");
      sKeys.put(101, "upgrade_info");
      sKeys.put(102, "url");
      sKeys.put(103, "user");
      sKeys.put(104, "userActive");
      sKeys.put(105, "userFragment");
      sKeys.put(106, "userInfoBean");
      sKeys.put(107, "userName");
      sKeys.put(108, "userScore");
      sKeys.put(109, "utime");
      sKeys.put(110, "version_code");
      sKeys.put(111, "weight");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same fourteen tag strings that
   * getDataBinder compares against, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each value is the com.obvadex.mine.R.layout value also used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here leads back to the same local code in
      // getDataBinder.
      sKeys.put("layout/integral_five_dialog_0", com.obvadex.mine.R.layout.integral_five_dialog);
      sKeys.put("layout/integral_three_dialog_0", com.obvadex.mine.R.layout.integral_three_dialog);
      sKeys.put("layout/mine_activity_back_door_0", com.obvadex.mine.R.layout.mine_activity_back_door);
      sKeys.put("layout/mine_activity_setting_0", com.obvadex.mine.R.layout.mine_activity_setting);
      sKeys.put("layout/mine_dalete_user_dialog_0", com.obvadex.mine.R.layout.mine_dalete_user_dialog);
      sKeys.put("layout/mine_fragment_0", com.obvadex.mine.R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_plus_0", com.obvadex.mine.R.layout.mine_fragment_plus);
      sKeys.put("layout/mine_gold_show_dialog_0", com.obvadex.mine.R.layout.mine_gold_show_dialog);
      sKeys.put("layout/mine_invitation_code_0", com.obvadex.mine.R.layout.mine_invitation_code);
      sKeys.put("layout/mine_task_child_layout_0", com.obvadex.mine.R.layout.mine_task_child_layout);
      sKeys.put("layout/mine_task_gride_item_layout_0", com.obvadex.mine.R.layout.mine_task_gride_item_layout);
      sKeys.put("layout/mine_tasks_list_item_layout_0", com.obvadex.mine.R.layout.mine_tasks_list_item_layout);
      sKeys.put("layout/mine_user_center_0", com.obvadex.mine.R.layout.mine_user_center);
      sKeys.put("layout/mine_wel_page_dialog_0", com.obvadex.mine.R.layout.mine_wel_page_dialog);
    }
  }
}
