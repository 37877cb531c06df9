/*
 * Sets up a data-bound activity in a fixed order. It inflates the layout through data binding,
 * takes the view model from the subclass, then binds that model to the layout variable and flushes
 * the binding.
 */
package com.helper.adhelper.pool.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.viewmodel.MvmBaseViewModel;

/**
 * Base of a data-bound screen with a view model: both are ready when the subclass's onCreate
 * goes on after super.onCreate.
 */
public abstract class PmMvvmBaseActivity<V extends ViewDataBinding, VM extends MvmBaseViewModel>
        extends AppCompatActivity {
    public V viewDataBinding;
    public VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Called after the layout is set, so the subclass may already use viewDataBinding here.
        viewModel = getViewModel();
        // Only a positive variable id is bound; 0 or less skips binding, and the view model is
        // left unattached to the layout.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            // Flushes now so the layout shows the view model's values before the subclass's
            // onCreate continues.
            viewDataBinding.executePendingBindings();
        }
    }

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    public abstract void loadRewardVideo();
}
