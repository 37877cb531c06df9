/*
 * Confirmation dialog that asks the user whether to spend a number of coins on a named skin.
 * showDialog fills the fields through chained setters and then adds the dialog to the activity's
 * fragment manager. When the view is built, initView reads mReward and mContent to make the prompt
 * and wires the buttons. Confirming logs an event, routes an exchangeSkin call with the id and
 * reward, and dismisses; cancelling only dismisses.
 */
package com.obvadex.dialog.skin;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.appqmlfl.stats.EventIds;
import com.obvadex.appqmlfl.stats.EventStatistics;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonExchangeSkinDialogBinding;

/**
 * 皮肤兑换确认弹窗
 */
public class MallSkinExchange extends BaseAdDialog<CommonExchangeSkinDialogBinding> {

    public int mId;
    public int mReward;
    public int mType;
    public String mContent;
    public FragmentActivity mActivity;

    /**
     * The setters must run before the fragment is added, because initView reads these fields when
     * the view is built.
     */
    public static void showDialog(int type, int reward, int id, String content, FragmentActivity activity) {
        MallSkinExchange exchange = new MallSkinExchange()
                .setContent(content)
                .setType(type)
                .setId(id)
                .setReward(reward)
                .setContext(activity);
        // commitAllowingStateLoss avoids an exception when the activity has already saved its
        // state; in that case the added dialog is not kept across a restore.
        activity.getSupportFragmentManager().beginTransaction().add(exchange, "exchangeDialog").commitAllowingStateLoss();
    }

    public MallSkinExchange setReward(int reward) {
        this.mReward = reward;
        return this;
    }

    public MallSkinExchange setType(int type) {
        this.mType = type;
        return this;
    }

    public MallSkinExchange setContent(String content) {
        this.mContent = content;
        return this;
    }

    public MallSkinExchange setContext(FragmentActivity context) {
        this.mActivity = context;
        return this;
    }

    public MallSkinExchange setId(int id) {
        this.mId = id;
        return this;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_exchange_skin_dialog;
    }

    public ShowCloseRunnable showCloseRunnable;

    @Override
    public void disMissDialog() {
        if (showCloseRunnable != null) {
            dataBinding.ivBtn.removeCallbacks(showCloseRunnable);
        }
        super.disMissDialog();
    }

    @Override
    public void initView() {
        showCloseRunnable = new ShowCloseRunnable();
        // ShowCloseRunnable shows ivClose CLOSE_BTN_DELAY ms after setup unless disMissDialog removes it first.
        dataBinding.ivBtn.postDelayed(showCloseRunnable, CLOSE_BTN_DELAY);
        dataBinding.ivBtn.setOnClickListener(v -> {
            EventStatistics.onEvent(getActivity(), EventIds.EXCHANGE_SKIN_CONFIRM);
            // The target is named by a class-name string, so the compiler does not check it; the
            // reward is passed as a string while the id stays an int.
            ARouteHelper.invoke("com.zalsabex.mall.viewModel.ContentViewModel","exchangeSkin",mId,String.valueOf(mReward));
            disMissDialog();
        });

        dataBinding.tvCancel.setOnClickListener(v -> {
            disMissDialog();
        });
        StringBuilder content = new StringBuilder();
        // For reward 200 and content "Hero", the question with 200 fills the first line and 《Hero》
        // the second.
        content.append("是否使用").append(mReward).append("金币兑换\n");
        content.append("《").append(mContent).append("》");
        dataBinding.tvContent.setText(content.toString());
        openCloseBtnDelay(dataBinding.ivClose);
        //加载模版并且展示
        loadTemplateAndShowInterstitial(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose,true);
    }

    /**
     * A named instance, so disMissDialog can remove the exact runnable that initView posted.
     */
    public class ShowCloseRunnable implements Runnable {
        @Override
        public void run() {
            dataBinding.ivClose.setVisibility(View.VISIBLE);
        }
    }
}
