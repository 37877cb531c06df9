/*
 * Gives the dialog five final view fields, four text views and a frame layout, found once by the
 * Impl subclass and handed to the constructor, which just stores them.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout common_no_energy_dialog: the views its dialog uses.
 */
public abstract class CommonNoEnergyDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGiveUp;

    @NonNull
    public final TextView tvImmGet;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeSuffix;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Parameter order mirrors slots 1 to 5 in the Impl, ending with adContainer; 0 observed fields
     * are passed as _localFieldCount.
     */
    public CommonNoEnergyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvGiveUp, TextView tvImmGet, TextView tvTime, TextView tvTimeSuffix, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGiveUp = tvGiveUp;
        this.tvImmGet = tvImmGet;
        this.tvTime = tvTime;
        this.tvTimeSuffix = tvTimeSuffix;
        this.adContainer = adContainer;
    }
}
