/*
 * getDataBinder turns an R.layout id into a local index 1 to 6, checks that the root view's tag is
 * exactly that layout's "layout/<name>_0" string, then builds the matching binding class from the
 * root. getLayoutId runs the other way, from tag to R.layout id. The static block fills both
 * tables once, and they must list the same six layouts for the two directions to agree.
 */
package com.obvadex.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.databinding.CommonExchangeSkinActiveFailureDialog2BindingImpl;
import com.obvadex.dialog.databinding.CommonExchangeSkinActiveFailureDialogBindingImpl;
import com.obvadex.dialog.databinding.CommonExchangeSkinDialogBindingImpl;
import com.obvadex.dialog.databinding.CommonExchangeSkinFailureDialog2BindingImpl;
import com.obvadex.dialog.databinding.CommonNoEnergyDialogBindingImpl;
import com.zalsabex.mall.databinding.MallWelPageDialogBindingImpl;

import java.util.HashMap;

/**
 * Connects this module's layouts to their binding classes, and the mall's welcome dialog, which the
 * mall's own mapper does not list; any other layout gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get gives 0 for an absent key, which getDataBinder
   * reads as not listed.
   */
  private static final int LAYOUT_COMMONEXCHANGESKINACTIVEFAILUREDIALOG = 1;

  private static final int LAYOUT_COMMONEXCHANGESKINACTIVEFAILUREDIALOG2 = 2;

  private static final int LAYOUT_COMMONEXCHANGESKINDIALOG = 3;

  private static final int LAYOUT_COMMONEXCHANGESKINFAILUREDIALOG2 = 4;

  private static final int LAYOUT_COMMONNOENERGYDIALOG = 5;

  private static final int LAYOUT_MALLWELPAGEDIALOG = 6;

  /**
   * R.layout id to local index; adding a layout needs an entry here, one in LAYOUT_ID_BY_TAG and a
   * case in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  /**
   * Root tag string to R.layout id, read only by getLayoutId.
   */
  public static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_exchange_skin_active_failure_dialog, LAYOUT_COMMONEXCHANGESKINACTIVEFAILUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_exchange_skin_active_failure_dialog2, LAYOUT_COMMONEXCHANGESKINACTIVEFAILUREDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_exchange_skin_dialog, LAYOUT_COMMONEXCHANGESKINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_exchange_skin_failure_dialog2, LAYOUT_COMMONEXCHANGESKINFAILUREDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_no_energy_dialog, LAYOUT_COMMONNOENERGYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_wel_page_dialog, LAYOUT_MALLWELPAGEDIALOG);
    LAYOUT_ID_BY_TAG.put("layout/common_exchange_skin_active_failure_dialog_0", R.layout.common_exchange_skin_active_failure_dialog);
    LAYOUT_ID_BY_TAG.put("layout/common_exchange_skin_active_failure_dialog2_0", R.layout.common_exchange_skin_active_failure_dialog2);
    LAYOUT_ID_BY_TAG.put("layout/common_exchange_skin_dialog_0", R.layout.common_exchange_skin_dialog);
    LAYOUT_ID_BY_TAG.put("layout/common_exchange_skin_failure_dialog2_0", R.layout.common_exchange_skin_failure_dialog2);
    LAYOUT_ID_BY_TAG.put("layout/common_no_energy_dialog_0", R.layout.common_no_energy_dialog);
    LAYOUT_ID_BY_TAG.put("layout/mall_wel_page_dialog_0", R.layout.mall_wel_page_dialog);
  }

  /**
   * Null for layouts not listed; for a listed one it either builds the binding or throws, never
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids read back as 0 and stop here, before the tag is looked at.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    // A null tag on a listed layout is an error rather than a miss.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case builds its class only when the tag names that same layout; a mismatch breaks out
    // to the exception.
    switch (localizedLayoutId) {
      case LAYOUT_COMMONEXCHANGESKINACTIVEFAILUREDIALOG:
        if ("layout/common_exchange_skin_active_failure_dialog_0".equals(tag)) {
          return new CommonExchangeSkinActiveFailureDialogBindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONEXCHANGESKINACTIVEFAILUREDIALOG2:
        if ("layout/common_exchange_skin_active_failure_dialog2_0".equals(tag)) {
          return new CommonExchangeSkinActiveFailureDialog2BindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONEXCHANGESKINDIALOG:
        if ("layout/common_exchange_skin_dialog_0".equals(tag)) {
          return new CommonExchangeSkinDialogBindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONEXCHANGESKINFAILUREDIALOG2:
        if ("layout/common_exchange_skin_failure_dialog2_0".equals(tag)) {
          return new CommonExchangeSkinFailureDialog2BindingImpl(component, view);
        }
        break;
      case LAYOUT_COMMONNOENERGYDIALOG:
        if ("layout/common_no_energy_dialog_0".equals(tag)) {
          return new CommonNoEnergyDialogBindingImpl(component, view);
        }
        break;
      // Only index 6, the mall welcome dialog, gets here: 1 to 5 have cases and anything else
      // returned earlier.
      default:
        if ("layout/mall_wel_page_dialog_0".equals(tag)) {
          return new MallWelPageDialogBindingImpl(component, view);
        }
    }
    // E.g. R.layout.common_no_energy_dialog with tag "layout/common_exchange_skin_dialog_0" passes
    // both early checks, fails case 5 and ends here.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  /**
   * Builds nothing for multi-root views; the answer is always null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unlisted tag gives 0; "layout/common_no_energy_dialog_1" gives 0 because only the
    // _0 tags are listed.
    Integer layoutId = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // These layouts bind no variables; only the id 0, "_all", has a name.
    return localId == 0 ? "_all" : null;
  }
}
