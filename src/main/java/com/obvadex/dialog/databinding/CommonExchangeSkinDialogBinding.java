/*
 * Exposes six views of the dialog as final fields, set once by the constructor from views the Impl
 * subclass has found, so code that shows the dialog uses them directly.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout common_exchange_skin_dialog: the views its dialog uses.
 */
public abstract class CommonExchangeSkinDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBtn;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    /**
     * The Impl passes the views by position, ivBtn from slot 1 through rlAdDivBg from slot 6,
     * casting each to the parameter's class before the call.
     */
    public CommonExchangeSkinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ivBtn, TextView tvCancel, TextView tvContent, ImageButton ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtn = ivBtn;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
    }
}
