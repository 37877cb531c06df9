/*
 * Failure dialog shown after a skin exchange fails; its text and button action depend on the
 * numeric failure reason given to showDialog. Reason 16 shows an out-of-stock message and sends
 * the button to the withdrawal screen. Reason 17 builds a colour-spanned queue message from a
 * random count in the configured range and leads toward the diamond flow. Reason 2 keeps the
 * layout's text and requests a coin reward. Every button press ends in a dismiss, and the close
 * icon and interstitial ad are set up the same way for all reasons.
 */
package com.obvadex.dialog.skin;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.appqmlfl.stats.EventIds;
import com.obvadex.appqmlfl.stats.EventStatistics;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.router.RouteNavigator;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.AppconfigBean;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonExchangeSkinActiveFailureDialogBinding;
import com.obvadex.dialog.provider.DialogProvider;
import com.obvadex.dialog.skin.bean.GetRewardBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.web.ui.WebViewObjActivity;

import java.util.Random;

/**
 * 皮肤兑换失败弹窗
 */
public class MallSkinExchangeActiveFailure extends BaseAdDialog<CommonExchangeSkinActiveFailureDialogBinding> {

    public int mType;
    public int mFailureReason;
    public Activity mActivity;
    /**
     * Its default of true lets the rules popup open once; the reason-17 path then stores false, so
     * later presses skip it.
     */
    public final String IS_POPUPRULES_KEY = "is_popuprules_key";


    /**
     * The three-argument constructor fills the fields before the add; the empty constructor leaves
     * reason 0, which matches no branch, so the button then only dismisses.
     */
    public static void showDialog(int type, int reason, FragmentActivity activity) {
        MallSkinExchangeActiveFailure failure = new MallSkinExchangeActiveFailure(type, reason, activity);
        activity.getSupportFragmentManager().beginTransaction().add(failure, "exchangeFailure").commitAllowingStateLoss();
    }

    public MallSkinExchangeActiveFailure() {
    }

    public MallSkinExchangeActiveFailure(int type, int reason, FragmentActivity activity) {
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
        return R.layout.common_exchange_skin_active_failure_dialog;
    }

    public final String BASE_URL = "https://shop-api.example/v10mogul/";
    public final String GET_REWARD = BASE_URL + "getReward";

    /**
     * Posts to the reward endpoint with caching off. On success the dialog closes whether or not a
     * video is offered; on error nothing is done.
     */
    public void getReward() {
        BodyRequest request = ApiClient.post(GET_REWARD);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<GetRewardBean>() {
            @Override
            public void onSuccess(GetRewardBean data) {
                // If the server allows no video today, a daily-limit toast is shown; otherwise the
                // reward and id are passed on for a rewarded video request.
                if (!data.isIsSeeVideo()) {
                    ToastUtils.show(mActivity, "当日获取金币次数已达上线!");
                } else {
                    DialogProvider.skinOnRequestVideo(mActivity, 40, data.getReward(), data.getId(), "");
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


        if (mFailureReason == 16) {
            dataBinding.tvContent.setText("很遗憾，该皮肤为稀有皮肤今日库存已经没有啦，拥有足够的礼券可直接兑换哦！");
            dataBinding.tvContent2.setVisibility(View.GONE);
            dataBinding.tvBtn.setText("获取礼券");
        } else if (mFailureReason == 17) {//钻石不足
            dataBinding.tvContent.setText("您刚刚差一点就能兑换成功！");
            AppconfigBean appconfigBean = AppConfigHelp.getInstance().getAppconfigBean();
            // Without app config the second line keeps its layout text, while the button label
            // still changes below.
            if (appconfigBean != null) {
                int lineUpMinNum = appconfigBean.getLineUpMinNum();
                int lineUpMaxNum = appconfigBean.getLineUpMaxNum();
                // Stays 1 unless the range is usable. For min 3 and max 10, nextInt(8) gives 0 to
                // 7 and adding 3 gives 3 to 10.
                int queueCount = 1;
                // 判断最大值是否大于0，且大于最小值，避免0或负数传入random
                if (lineUpMaxNum > 0 && lineUpMaxNum > lineUpMinNum){
                    // 生成最小值到最大值之间的随机数，包括两端
                    queueCount = new Random().nextInt(lineUpMaxNum - lineUpMinNum + 1) + lineUpMinNum;
                }
                StringBuilder content = new StringBuilder();
                content.append("当前兑换皮肤的玩家太多啦，您前面还有" + queueCount + "人排队。通过足够的钻石可免排队直接兑换！");
                // The fixed text before the count is 18 characters, so the count starts at index
                // 18, and countEnd is the first 人 right after the digits. With count 5, the 5 is
                // at 18 and 人 at 19, so the middle span covers 18 to 20.
                int countEnd = content.indexOf("人");
                SpannableString spannable = new SpannableString(content);
                // 开头部分文本颜色
                ForegroundColorSpan span = new ForegroundColorSpan(0xFF674748);
                spannable.setSpan(span, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 排队人数部分突出显示的颜色
                spannable.setSpan(new ForegroundColorSpan(0xFFB63E16), 18, countEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 结束部分文本颜色
                spannable.setSpan(new ForegroundColorSpan(0xFF674748), countEnd + 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataBinding.tvContent2.setText(spannable);
            }
            dataBinding.tvBtn.setText("提升钻石");
        }
        dataBinding.tvBtn.setOnClickListener(v -> {
            if (mFailureReason == 2) {
                getReward();
            } else if (mFailureReason == 16) {//提现
                RouteNavigator.getInstance().build("/wwithDrawal/WithDrawalActivity").navigation();
            } else if (mFailureReason == 17) {

                // When the host is the web view activity or the search screen, that activity is
                // finished before routing to the main screen.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (getActivity() instanceof WebViewObjActivity) {
                        getActivity().finish();
                    }
                    String name = getActivity().getClass().getName();
                    if (name != null) {
                        if (name.equals("com.zalsabex.mall.ui.SearchActivity")) {
                            getActivity().finish();
                        }
                    }
                }
                EventStatistics.onEvent(getActivity(), EventIds.RAISE_DIAMOND);
                // Stores a flag under this key for another screen to read, then routes the main
                // activity to item 3.
                MmkvCache.getInstance().getKv().encode("key_mine_integral_dialog_is_show", true);
                ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView", 3);
                if (MmkvCache.getInstance().getKv().getBoolean(IS_POPUPRULES_KEY, true)) {
                    ARouteHelper.invoke("com.zalsabex.welfare.viewModel.WelFareViewModel", "onRuleClick");
                    MmkvCache.getInstance().getKv().putBoolean(IS_POPUPRULES_KEY, false);
                }

            }
            // Runs for every reason, including 2, where the reward request is still in flight and
            // its success callback dismisses again.
            disMissDialog();
        });

        openCloseBtnDelay(dataBinding.ivClose);

        loadTemplateAndShowInterstitial(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose,true);

    }
}
