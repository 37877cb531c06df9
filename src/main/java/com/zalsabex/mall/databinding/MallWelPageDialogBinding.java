package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * The type Mall wel page dialog binding.
 */
public abstract class MallWelPageDialogBinding extends ViewDataBinding {
    /**
     * All six views are non-null references to children of the inflated layout.
     */
    @NonNull
    public final TextView ivBtn;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    @NonNull
    public final LinearLayout rlDivTwo;

    @NonNull
    public final TextView tvContent;

    /**
     * Instantiates a new Mall wel page dialog binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param ivBtn             the iv btn
     * @param ivClose           the iv close
     * @param rlAdDiv           the rl ad div
     * @param rlAdDivBg         the rl ad div bg
     * @param rlDivTwo          the rl div two
     * @param tvContent         the tv content
     */
    public MallWelPageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ivBtn, ImageButton ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg,
        LinearLayout rlDivTwo, TextView tvContent) {
        // The field count goes through to ViewDataBinding. The six views below are final and
        // assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
        this.rlDivTwo = rlDivTwo;
        this.tvContent = tvContent;
    }

    /**
     * Bind mall wel page dialog binding.
     *
     * @param view the view
     * @return the mall wel page dialog binding
     */
    public static MallWelPageDialogBinding bind(@NonNull View view) {
        // Uses the process-wide default component from DataBindingUtil, which stays null unless
        // one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate mall wel page dialog binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @return the mall wel page dialog binding
     */
    @NonNull
    public static MallWelPageDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind mall wel page dialog binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the mall wel page dialog binding
     */
    @Deprecated
    public static MallWelPageDialogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Looks up the binding by the mall_wel_page_dialog layout id, so the view must be the root
        // of that layout. The cast assumes the binding class generated for it.
        return (MallWelPageDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.mall_wel_page_dialog);
    }

    /**
     * Inflate mall wel page dialog binding.
     *
     * @param inflater          the inflater
     * @param root              the root
     * @param attachToRoot      the attach to root
     * @param bindingComponent  the binding component
     * @return the mall wel page dialog binding
     */
    @Deprecated
    @NonNull
    public static MallWelPageDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot has effect only when root is non-null.
        return (MallWelPageDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mall_wel_page_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate mall wel page dialog binding.
     *
     * @param inflater the inflater
     * @return the mall wel page dialog binding
     */
    @NonNull
    public static MallWelPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate mall wel page dialog binding.
     *
     * @param inflater          the inflater
     * @param bindingComponent  the binding component
     * @return the mall wel page dialog binding
     */
    @Deprecated
    @NonNull
    public static MallWelPageDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so the root's XML layout params are not resolved
        // against a parent. The caller adds the view.
        return (MallWelPageDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mall_wel_page_dialog, null, false, bindingComponent);
    }
}
