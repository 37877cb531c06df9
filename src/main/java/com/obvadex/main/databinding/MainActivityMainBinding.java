/*
 * Abstract view binding for the main_activity_main layout. It exposes the two banner containers,
 * the root linear layout, the content pager and the tab indicator as final fields. It also offers
 * static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those create the
 * binding through ViewDataBinding.inflateInternal or bind, using this layout id. The concrete
 * subclass fills the fields from the inflated view tree.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.app.library.magictablayout.main.MagicIndicator;
import com.obvadex.main.R;
import com.obvadex.main.views.CustomNoTouchViewPager;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerDiv;

  @NonNull
  public final RelativeLayout bannerRl;

  @NonNull
  public final LinearLayout clMainView;

  @NonNull
  public final CustomNoTouchViewPager cvContentView;

  @NonNull
  public final MagicIndicator mt;

  /**
   * Receives views already looked up and cast by the subclass; _localFieldCount is the number of
   * observable slots the binding tracks, which the subclass passes as 0 for this layout.
   */
  public MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerDiv, RelativeLayout bannerRl, LinearLayout clMainView,
      CustomNoTouchViewPager cvContentView, MagicIndicator mt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDiv = bannerDiv;
    this.bannerRl = bannerRl;
    this.clMainView = clMainView;
    this.cvContentView = cvContentView;
    this.mt = mt;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, so the caller decides where
    // it is added.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
