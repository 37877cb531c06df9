/*
 * Drives the receive-awards screen. initModel stores the context and registers this object as the
 * listener on a new AwardsModel. bonus() asks that model for a bonus, and results come back
 * through onLoadFinish or onLoadFail. A BonusBean result goes into the binding and sets
 * bonusStatus true. A failure whose message equals the fixed bonus endpoint string sets it false,
 * and other failures leave it unchanged. requestVideoAd first calls goLogin, stops when login is
 * needed, and otherwise asks the dialog route service for an ad video.
 */
package com.obvadex.main.viewmodel;

import android.content.Context;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.loader.BaseLoader;
import com.obvadex.appqmlfl.model.AwardsModel;
import com.obvadex.appqmlfl.router.RouteNavigator;
import com.obvadex.appqmlfl.view.AwardsView;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.main.bean.BonusBean;
import com.obvadex.main.databinding.MainActivityReceiveAwardsBinding;

import java.util.Timer;

public class ReceiveAwardsViewModel extends MvmBaseViewModel<AwardsView, AwardsModel> implements IModelListener {

    /**
     * 绑定视图 view.
     */
    public MainActivityReceiveAwardsBinding viewDataBinding;
    /**
     * 上下文对象.
     */
    public Context context;

    public Timer timer;
    public int time;

    //领取小额红包状态
    public boolean bonusStatus = false;


    /**
     * 初始化绑定视图.
     *
     * @param binding 绑定视图
     */
    public void setDataBinding(MainActivityReceiveAwardsBinding binding) {
        this.viewDataBinding = binding;

    }

    @Override
    public void initModel(Context context) {
        this.context = context;
        model = new AwardsModel();
        model.register(this);
    }

    /**
     * 激励视频观看结束.
     */

    public void videoComplete() {



    }

    /**
     * 检查登录.
     *
     * @return 是否登录
     */
    public boolean goLogin() {
        if (LoginHelp.getInstance().needsLogin()) {
            RouteNavigator.getInstance().build("/login/Login").navigation();
            // A true result tells the caller that the login page was opened and that its own
            // action should stop.
            return true;
        }
        return false;
    }


    /**
     * 请求在次获取奖励.
     */
    private void requestVideoAd() {
        if (goLogin()) {
            return;
        }
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo",
                new Object[]{context, 8, 0, 0, ""});
    }

    //获取奖励
    public void bonus() {
        model.requestBonus();
    }

    @Override
    public void onComplete() {

    }


    @Override
    public void onLoadFinish(BaseLoader baseLoader, Object data) {
        if (data instanceof BonusBean) {
            // setDataBinding must have been called first, because the binding is used here without
            // a null check.
            viewDataBinding.setBonusBean((BonusBean) data);
            bonusStatus = true;
        }

    }

    @Override
    public void onLoadFail(BaseLoader baseLoader, String msg) {
        if ("https://api.service.example/award/v1/get/bonus".equals(msg)) {
            bonusStatus = false;
        }

    }
}
