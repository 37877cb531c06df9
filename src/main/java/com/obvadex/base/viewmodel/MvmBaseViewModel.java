/*
 * Has no behaviour of its own: model stays null until something assigns it, and initModel is left
 * to subclasses.
 */
package com.obvadex.base.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * View model holding the model (loader) it drives; V names the view it serves.
 */
public abstract class MvmBaseViewModel<V, M> extends ViewModel {
    public M model;

    public abstract void initModel(Context context);
}
