/*
 * Registers itself with ARouteHelper under its class name in setContext and unregisters in
 * onCleared, so it can be found by that name only while it lives. exchangeSkin builds the request
 * body from the skin id and the stored source, then observes the result against mActivity.
 */
package com.zalsabex.mall.viewModel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.mall.SkinMallService;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.dialog.skin.MallSkinExchangeActiveFailure;

/**
 * The skin mall's list model: exchanges the skin its confirm dialog names.
 */
public class ContentViewModel extends ViewModel {
    public final SkinMallService mModel = new SkinMallService();
    public FragmentActivity mActivity;
    public int source;

    /**
     * Binds this model under its class name, where MallSkinExchange's confirm reaches it.
     */
    public void setContext(FragmentActivity activity, int source) {
        this.mActivity = activity;
        this.source = source;
        ARouteHelper.bind(ContentViewModel.class.getName(), this);
    }

    /**
     * A failed exchange (no result) shows the failure dialog for coins short (reason 2).
     */
    public void exchangeSkin(int id, String reward) {
        // setContext must run first. It supplies source for the body and mActivity as the owner
        // passed to observe; without it both are unset.
        mModel.exchangeSkin(mModel.buildSkinBody(id, source), reward).observe(mActivity, result -> {
            if (result == null) {
                MallSkinExchangeActiveFailure.showDialog(source, 2, mActivity);
            } else {
                ToastUtils.show(mActivity, "兑换成功");
            }
        });
    }

    @Override
    protected void onCleared() {
        // Unbinding here means the router no longer hands out a cleared model. A new instance
        // binds itself again through its own setContext.
        ARouteHelper.unBind(ContentViewModel.class.getName());
    }
}
