/*
 * Gives dialog code seven final view fields: four text views, an image button and two relative
 * layouts. The Impl subclass locates them once in the inflated tree and passes them in; nothing
 * here changes them afterwards.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout common_exchange_skin_failure_dialog2: the views its dialog uses.
 */
public abstract class CommonExchangeSkinFailureDialog2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTwo;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvGoin;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    /**
     * Positional like the Impl's slots, tvContent from slot 1 through rlAdDivBg from slot 7, with
     * 0 observed fields; a new view needs a parameter, a field here and a slot there.
     */
    public CommonExchangeSkinFailureDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvContentTwo, TextView tvBtn, TextView tvGoin, ImageButton ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvContentTwo = tvContentTwo;
        this.tvBtn = tvBtn;
        this.tvGoin = tvGoin;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
    }
}
