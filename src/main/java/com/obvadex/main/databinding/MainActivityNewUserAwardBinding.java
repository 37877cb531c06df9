/*
 * Abstract binding for main_activity_new_user_award. It holds the layout's views as final fields,
 * plus one bindable variable, a BonusSkinBean, whose setter is left to the subclass. The inflate
 * and bind overloads come in pairs: the ones without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking forms, which inflate or bind
 * against this layout id. getBonusSkinBean returns whatever was last set, possibly null.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.GradientTextView;
import com.obvadex.main.R;
import com.obvadex.main.bean.BonusSkinBean;

public abstract class MainActivityNewUserAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cdkDes;

  @NonNull
  public final Button ivClose;

  @NonNull
  public final TextView jianliText;

  @NonNull
  public final GradientTextView jianliTitle;

  @NonNull
  public final TextView jianliTitle2;

  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  @NonNull
  public final LinearLayout rlLuckyGlodContentTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the layout variable. The subclass setter writes it and also registers for
   * the bean's property changes, so assign it through setBonusSkinBean, not directly.
   */
  @Bindable
  public BonusSkinBean mBonusSkinBean;

  /**
   * Views arrive already cast by the subclass, which passes _localFieldCount as 1: the single
   * observed slot used for the bean.
   */
  public MainActivityNewUserAwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cdkDes, Button ivClose, TextView jianliText,
      GradientTextView jianliTitle, TextView jianliTitle2, RelativeLayout rlAdDiv,
      RelativeLayout rlAdDivBg, LinearLayout rlLuckyGlodContentTwo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdkDes = cdkDes;
    this.ivClose = ivClose;
    this.jianliText = jianliText;
    this.jianliTitle = jianliTitle;
    this.jianliTitle2 = jianliTitle2;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
    this.rlLuckyGlodContentTwo = rlLuckyGlodContentTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainActivityNewUserAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewUserAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach inflates the view detached, so the caller decides where it goes.
    return ViewDataBinding.<MainActivityNewUserAwardBinding>inflateInternal(inflater, R.layout.main_activity_new_user_award, null, false, component);
  }

  @NonNull
  public static MainActivityNewUserAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewUserAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityNewUserAwardBinding>inflateInternal(inflater, R.layout.main_activity_new_user_award, root, attachToRoot, component);
  }

  public static MainActivityNewUserAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityNewUserAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout; the result is cast to this binding type.
    return (MainActivityNewUserAwardBinding)bind(component, view, R.layout.main_activity_new_user_award);
  }

  @Nullable
  public BonusSkinBean getBonusSkinBean() {
    return mBonusSkinBean;
  }

  /**
   * Implementations store the bean, watch its changes and schedule a rebind. Null is accepted, and
   * the subclass then shows a reward of 0 and no name.
   */
  public abstract void setBonusSkinBean(@Nullable BonusSkinBean bonusSkinBean);
}
