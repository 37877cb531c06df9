/*
 * Declares the view and the variable of the receive-awards layout, and leaves the binding work to
 * MainActivityReceiveAwardsBindingImpl.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;
import com.obvadex.main.bean.BonusBean;

/**
 * Binding for main_activity_receive_awards. Its one variable, mBonusBean, drives tvMoney.
 */
public abstract class MainActivityReceiveAwardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  /**
   * Written by the subclass setter, which also schedules the rebind; assigning the field directly
   * schedules nothing.
   */
  @Bindable
  public BonusBean mBonusBean;

  public MainActivityReceiveAwardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the root tag of the layout then routes creation through
    // the app mapper.
    return ViewDataBinding.<MainActivityReceiveAwardsBinding>inflateInternal(inflater, R.layout.main_activity_receive_awards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityReceiveAwardsBinding bind(@NonNull View view) {
    // Goes through the mapper, which throws when the view's tag is not the layout's _0 tag, and
    // casts the binding it returns.
    return (MainActivityReceiveAwardsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_receive_awards);
  }

  @Nullable
  public BonusBean getBonusBean() {
    return mBonusBean;
  }

  /**
   * The implementation also watches the bean, so a later money change refreshes tvMoney.
   */
  public abstract void setBonusBean(@Nullable BonusBean bonusBean);
}
