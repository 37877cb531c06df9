/*
 * Keeps final references to six views of the dialog layout, three text views, an image button and
 * two relative layouts, so dialog code reaches them as fields instead of looking them up. The Impl
 * subclass finds the views once and passes them to the constructor, which only stores them.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout common_exchange_skin_active_failure_dialog2: the views its dialog uses.
 */
public abstract class CommonExchangeSkinActiveFailureDialog2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    /**
     * Arguments are positional: the Impl passes them in its bindings slot order, so reordering
     * here needs the same change there.
     */
    public CommonExchangeSkinActiveFailureDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvBtn, TextView tvCancel, ImageButton ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvBtn = tvBtn;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
    }
}
