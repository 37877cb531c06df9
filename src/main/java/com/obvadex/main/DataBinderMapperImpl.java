/*
 * Maps this module's three binding layouts to their binding classes in both directions.
 * getDataBinder turns a resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the tag expected for that layout and builds the
 * matching binding. getLayoutId goes the other way, from tag to resource id. The BR lookup turns
 * variable ids into names, and collectDependencies returns the dialog module's mapper.
 */
package com.obvadex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.databinding.MainActivityMainBindingImpl;
import com.obvadex.main.databinding.MainActivityNewUserAwardBindingImpl;
import com.obvadex.main.databinding.MainActivityReceiveAwardsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Connects the app module's layout resources to their generated binding classes, and names the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout it does not own.
   */
  private static final int LAYOUT_MAINACTIVITYMAIN = 1;

  private static final int LAYOUT_MAINACTIVITYNEWUSERAWARD = 2;

  private static final int LAYOUT_MAINACTIVITYRECEIVEAWARDS = 3;

  /**
   * Maps resource id to local number; the capacity of 3 matches its three entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_new_user_award, LAYOUT_MAINACTIVITYNEWUSERAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_receive_awards, LAYOUT_MAINACTIVITYRECEIVEAWARDS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required because it names the layout variant the view was inflated from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYMAIN: {
          // Only the variant tag ending in _0 is accepted; any other tag throws instead of
          // returning a binding for the wrong layout.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYNEWUSERAWARD: {
          if ("layout/main_activity_new_user_award_0".equals(tag)) {
            return new MainActivityNewUserAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_new_user_award is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYRECEIVEAWARDS: {
          if ("layout/main_activity_receive_awards_0".equals(tag)) {
            return new MainActivityReceiveAwardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_receive_awards is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to check, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null: none of the three layouts is built here from
    // several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // "layout/main_activity_main_0" gives R.layout.main_activity_main. The null check matters
    // because an unknown tag returns a null Integer, which cannot be unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The mappers of the other modules whose bindings the app inflates: each module adds its own
   * line here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are the dialog module's BR ids, the same class the receive-awards binding uses to check
     * its variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(com.obvadex.dialog.BR._all, "_all");
      sKeys.put(com.obvadex.dialog.BR.bonusBean, "bonusBean");
      sKeys.put(com.obvadex.dialog.BR.bonusSkinBean, "bonusSkinBean");
      sKeys.put(com.obvadex.dialog.BR.money, "money");
      sKeys.put(com.obvadex.dialog.BR.name, "name");
      sKeys.put(com.obvadex.dialog.BR.rewardNum, "rewardNum");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag to resource id, the reverse of the tag checks in getDataBinder; the capacity
     * matches its three entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_new_user_award_0", R.layout.main_activity_new_user_award);
      sKeys.put("layout/main_activity_receive_awards_0", R.layout.main_activity_receive_awards);
    }
  }
}
