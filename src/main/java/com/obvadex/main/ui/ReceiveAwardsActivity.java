/*
 * Shows a full-screen awards page with transparent, hidden system bars and dark bar icons, then
 * wires the activity-scoped ReceiveAwardsViewModel to the activity and its binding, asks it for
 * the bonus, and publishes it through ARouteHelper under its class-name key until the activity is
 * destroyed.
 */
package com.obvadex.main.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.statusbar.StatusBarHelper;
import com.obvadex.main.R;
import com.obvadex.main.databinding.MainActivityReceiveAwardsBinding;
import com.obvadex.main.viewmodel.ReceiveAwardsViewModel;
import com.gyf.immersionbar.BarHide;
import com.helper.adhelper.pool.activity.PmMvvmBaseActivity;

public class ReceiveAwardsActivity extends
        PmMvvmBaseActivity<MainActivityReceiveAwardsBinding, ReceiveAwardsViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.main_activity_receive_awards;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setNavigationBarColor(R.color.transparent);
        statusBar.setNavigationBarDarkFont(true);
        statusBar.setStatusBarDarkFont(true);
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();

        // The model receives the activity and the binding before bonus() runs.
        viewModel.initModel(this);
        viewModel.setDataBinding(viewDataBinding);
        viewModel.bonus();
        ARouteHelper.bind("com.obvadex.main.viewmodel.ReceiveAwardsViewModel", viewModel);
    }

    @Override
    public void onDestroy() {
        // Uses the same key string as bind in onCreate, and runs before super.onDestroy.
        ARouteHelper.unBind("com.obvadex.main.viewmodel.ReceiveAwardsViewModel");
        super.onDestroy();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public ReceiveAwardsViewModel getViewModel() {
        // ViewModelProviders scopes the model to this activity, so repeated calls return the same
        // instance.
        return ViewModelProviders.of(this).get(ReceiveAwardsViewModel.class);

    }


    @Override
    public void loadRewardVideo() {

    }
}
