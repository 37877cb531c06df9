/*
 * Failure dialog for a skin exchange. It shows the user's coin balance and, depending on the
 * failure reason, either the coin shortfall or a diamond hint. For reason 2 the button posts a
 * reward request; on success a rewarded video is loaded, then the video request starts with a code
 * chosen by the host activity. Reason 17 logs an event and routes the main activity to item 3. The
 * balance and skin reward are longs passed through showDialog and the constructor.
 */
package com.obvadex.dialog.skin;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.appqmlfl.stats.EventIds;
import com.obvadex.appqmlfl.stats.EventStatistics;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonExchangeSkinFailureDialog2Binding;
import com.obvadex.dialog.skin.bean.GetRewardBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.helper.adhelper.pool.AdMidController;

/**
 * 皮肤兑换失败弹窗
 */
public class MallSkinExchangeFailure2 extends BaseAdDialog<CommonExchangeSkinFailureDialog2Binding> {

    public int mType;
    public long mSkinReward;
    public long mScore;
    public int mFailureReason;
    public Activity mActivity;


    public static void showDialog(int type, int reason, FragmentActivity activity, long skinReward, long score) {
        MallSkinExchangeFailure2 failure = new MallSkinExchangeFailure2(type, reason, activity, skinReward, score);
        activity.getSupportFragmentManager().beginTransaction().add(failure, "exchangeFailure").commitAllowingStateLoss();
    }

    public MallSkinExchangeFailure2() {
    }

    public MallSkinExchangeFailure2(int type, int reason, FragmentActivity activity, long skinReward, long score) {
        this.mType = type;
        this.mActivity = activity;
        this.mFailureReason = reason;
        this.mSkinReward = skinReward;
        this.mScore = score;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_exchange_skin_failure_dialog2;
    }

    public final String BASE_URL = "https://shop-api.example/v10mogul/";
    public final String GET_REWARD = BASE_URL + "getReward";

    /**
     * Same request as in the other failure dialog; on error nothing is shown.
     */
    public void getReward() {
        BodyRequest request = ApiClient.post(GET_REWARD);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<GetRewardBean>() {
            @Override
            public void onSuccess(GetRewardBean data) {
                if (!data.isIsSeeVideo()) {
                    ToastUtils.show(mActivity, "当日获取金币次数已达上线!");
                } else {
                    // The video request starts only once the rewarded-video load calls back. The
                    // code is 52 when the host is the search screen and 40 for any other host.
                    AdMidController.getInstance().loadRewardVideo(mActivity, () -> {
                        String name = mActivity.getClass().getName();
                        if (name != null) {
                            if (name.equals("com.zalsabex.mall.ui.SearchActivity")) {
                                AdStartActivity.onRequestVideo(mActivity, 52, data.getReward(), data.getId(), "");
                                return;
                            }
                        }
                        AdStartActivity.onRequestVideo(mActivity, 40, data.getReward(), data.getId(), "");
                    });
                }
                disMissDialog();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void initView() {

        if (mFailureReason == 2) {//兑换失败
            // For skinReward 500 and score 320, the second line reports a gap of 180 coins. When
            // the score already covers the reward, the text says the skin was already exchanged
            // and asks for a refresh.
            if (mScore < mSkinReward) {
                dataBinding.tvContent.setText("您当前无法兑换");
                dataBinding.tvContentTwo.setText("还差" + (mSkinReward - mScore) + "金币即可兑换皮肤");
                dataBinding.tvBtn.setText("立即领取");
            } else {
                dataBinding.tvContent.setText("您已兑换当前皮肤\n请刷新重试");
                dataBinding.tvBtn.setText("立即领取");
            }
        } else if (mFailureReason == 17) {
            dataBinding.tvContent.setVisibility(View.GONE);
            dataBinding.tvContentTwo.setText("您当前账户钻石\n还差一点点就能兑换");
            dataBinding.tvBtn.setText("提升钻石");

        }
        // The balance is shown for every reason, including those that leave the other text as in
        // the layout.
        dataBinding.tvGoin.setText("" +mScore);
        dataBinding.tvBtn.setOnClickListener(v -> {
            if (mFailureReason == 2) {//兑换失败
                getReward();
            } else if (mFailureReason == 17) {

                EventStatistics.onEvent(getActivity(), EventIds.RAISE_DIAMOND);
                ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView", 3);
                disMissDialog();
            }

            // Runs after every branch, so for reason 2 the dialog closes before the request
            // returns. The later toast or video then uses mActivity, not the fragment.
            disMissDialog();
        });

        openCloseBtnDelay(dataBinding.ivClose);

        loadTemplateAndShowInterstitial(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose,true);

    }
}
