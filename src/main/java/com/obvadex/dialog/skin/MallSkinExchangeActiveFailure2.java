/*
 * Dialog for a diamond shortfall during a skin exchange. Only reason 18 replaces the message and
 * button label; other reasons keep the layout's text. The main button routes the main activity to
 * item 3 and dismisses, the cancel button only dismisses, and the close icon and interstitial are
 * set up as in the other exchange dialogs.
 */
package com.obvadex.dialog.skin;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonExchangeSkinActiveFailureDialog2Binding;

/**
 * 皮肤兑换钻石不足弹窗
 */
public class MallSkinExchangeActiveFailure2 extends BaseAdDialog<CommonExchangeSkinActiveFailureDialog2Binding> {

    public int mType;
    public int mFailureReason;
    public Activity mActivity;
    public final String IS_POPUPRULES_KEY = "is_popuprules_key";


    /**
     * The constructor sets the fields before the fragment is added; initView reads mFailureReason
     * when the view is built.
     */
    public static void showDialog(int type, int reason, FragmentActivity activity) {
        MallSkinExchangeActiveFailure2 failure = new MallSkinExchangeActiveFailure2(type, reason, activity);
        activity.getSupportFragmentManager().beginTransaction().add(failure, "exchangeFailure").commitAllowingStateLoss();
    }

    public MallSkinExchangeActiveFailure2() {
    }

    public MallSkinExchangeActiveFailure2(int type, int reason, FragmentActivity activity) {
        this.mType = type;
        this.mActivity = activity;
        this.mFailureReason = reason;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_exchange_skin_active_failure_dialog2;
    }

    public final String BASE_URL = "https://shop-api.example/v10mogul/";
    public final String GET_REWARD = BASE_URL + "getReward";

    @Override
    public void initView() {

        if (mFailureReason == 18) {//钻石不足
            dataBinding.tvContent.setText("您当前账户钻石不足\n还差一点点就能兑换");
            dataBinding.tvBtn.setText("获取钻石");
        }

        // The handler ignores mFailureReason, so every reason gets the same route.
        dataBinding.tvBtn.setOnClickListener(v -> {

            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView", 3);
            disMissDialog();
        });

        dataBinding.tvCancel.setOnClickListener(v -> {
            disMissDialog();
        });

        openCloseBtnDelay(dataBinding.ivClose);

        loadTemplateAndShowInterstitial(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose,true);

    }
}
