/*
 * Backs the user's "mine" page by turning taps on profile, settings, sign-in, wallet and
 * daily-task rows into analytics events, route navigations, repository calls and ad displays.
 * Repository work goes through the inherited mModel, and most calls return LiveData that is either
 * handed back to the fragment or observed here with mContext as the lifecycle owner. Results of
 * reward claims and task updates are wrapped in an OrderSizeDto, and its orderSize code from 1 to
 * 4 tells observers of getOrderMutableData which action finished. Voice red-packet ads keep load
 * and show state across calls in the m-prefixed flags. setContext is expected to run first,
 * because most methods use mContext and several cast it to LifecycleOwner or Activity.
 */
package com.obvadex.mine.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.common.adsdk.listener.InterstitialListener;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.ads.mediation.v2.integral.DnIntegralNativeAd;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.progress.ProgressManager;
import com.obvadex.appqmlfl.router.RouteNavigator;
import com.obvadex.appqmlfl.sign.TaskRepository;
import com.obvadex.appqmlfl.stats.EventIds;
import com.obvadex.appqmlfl.stats.EventStatistics;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.util.CommonUtils;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.util.SpUtils;
import com.obvadex.appqmlfl.xianwan.XianwanAdManager;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.common.contract.UserScoreHelper;
import com.obvadex.dialog.provider.DialogProvider;
import com.obvadex.integral.app.bean.IntegralPriceListDto;
import com.obvadex.mine.bean.DiamondDto;
import com.obvadex.mine.bean.MineCnBean;
import com.obvadex.mine.bean.OrderSizeDto;
import com.obvadex.mine.bean.QueryBean;
import com.obvadex.mine.bean.ScoreAddBean;
import com.obvadex.mine.bean.TasksListBean;
import com.obvadex.mine.bean.ThirdAdConfigBean;
import com.obvadex.mine.bean.WCBean;
import com.obvadex.mine.databinding.MineFragmentBinding;
import com.obvadex.mine.ui.SettingActivity;
import com.obvadex.mine.ui.UserCenterActivity;
import com.obvadex.sdk.voiceredpacket.DnVoiceRedPacketListener;
import com.obvadex.sdk.voiceredpacket.DnVoiceRedPacketSdk;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps page state in public fields that the fragment reads and writes directly; mModel is
 * inherited from the base class and typed by TaskRepository, which createModel constructs.
 */
public class MineViewModel extends BaseLiveDataViewModel<TaskRepository> {

    /**
     * Task rows known to the page, appended by setTaskAddData; the onScoreAdds overloads search it
     * by name or id to get a task id and whether its total_num is -1.
     */
    public List<TasksListBean.TasksBean> tasksList = new ArrayList<>();

    /**
     * Award of the most recently tapped unstarted video task (action 1, status 0), saved in
     * taskItemClick and later sent by onScoreAdds(int) as the reward amount.
     */
    public int awardNum;
    /**
     * loadYYPack sets this true; onAdClose sets it false only after starting the next load, so it
     * reads false while that reload runs.
     */
    public boolean isRedPackData;

    /**
     * Used as a LifecycleOwner by every observe call here and as an Activity by the interstitial
     * path, so a plain Context makes those casts throw ClassCastException.
     */
    public Context mContext;
    /**
     * Page layout binding; signIn clears the red dot only when this is set.
     */
    public MineFragmentBinding dataBinding;
    public MutableLiveData<MineFragmentBinding> currentName;

    /**
     * MMKV key for whether the sign-in red dot shows; signIn writes false to it.
     */
    public final String SIGNIN_IS_SHOW_RED_PAINT = "signin_is_show_red_paint";
    /**
     * Current voice red-packet instance; null means no usable ad, because it is cleared after a
     * close, after any error, and before a reload that a tap starts.
     */
    public DnVoiceRedPacketSdk dnVoiceRedPacketSdk;
    /**
     * True once an ad has loaded and has not yet been shown; cleared by resetParams, by showing
     * the ad, and by every failure callback.
     */
    public boolean mIsLoadSuccess;
    public boolean mIsLoadError;
    /**
     * Set when the user taps while no ad is ready, so that onAdLoadSuccess shows the next loaded
     * ad at once instead of waiting for another tap.
     */
    public boolean mIsClickLoad;
    /**
     * Stays true until the first load finishes either way, which keeps the first load failure from
     * raising a toast.
     */
    public boolean mIsFirst = true;
    /**
     * Extra info sent to the red-packet SDK as a JSON string; rebuilt on each loadYYPack call and
     * dropped on close.
     */
    public JSONObject jsonObject;
    /**
     * Set when the interstitial of the interad task actually appears; onAdClose reports the reward
     * only while it is still true, and every ending callback resets it.
     */
    public boolean adIsShowed;

    /**
     * Channel for finished task actions. orderSize 1 means a score was claimed through addScore, 2
     * an interstitial reward, 3 a video reward from onScoreAdds(int), and 4 a task status update.
     * postValue can be called from any thread, and it delivers only the latest value if several
     * are posted before the main thread runs.
     */
    public MutableLiveData<OrderSizeDto> mOrderMutableData = new MutableLiveData<>();
    /**
     * Set through setmVoiceBean; when it is null the voice path falls back to built-in currency,
     * rate, share and resource values.
     */
    public ThirdAdConfigBean mVoiceBean;
    public ThirdAdConfigBean mXianwanBean;

    public void showVideo() {
        EventStatistics.onEvent(mContext, EventIds.SHOW_VIDEO);
    }

    public void showNews() {
        EventStatistics.onEvent(mContext, EventIds.SHOW_NEWS);
    }

    @Override
    public TaskRepository createModel() {
        return new TaskRepository();
    }


    /**
     * 完成邀请好友任务后更新任务状态
     */
    public void onScoreAdds(int event, int status, int award_num, int id) {
        // The task is found by its displayed name, 邀请好友, rather than by the arguments.
        int inviteTaskId = 0;
        int isNewTask = 0;
        // There is no break, so if several rows share the name the last one wins. isNewTask
        // follows that row's total_num: -1 gives 1, and 3 gives 0.
        for (int i = 0; i < tasksList.size(); i++) {
            if ("邀请好友".equals(tasksList.get(i).getName())) {
                inviteTaskId = tasksList.get(i).getId();
                isNewTask = tasksList.get(i).getTotal_num() == -1 ? 1 : 0;
            }

        }

        // An id of 0 means no matching row, including an empty list, and no request is sent.
        if (inviteTaskId != 0) {
            // The returned value s is not read; any emission posts orderSize 4.
            mModel.updateTaskStatus(inviteTaskId, isNewTask).observe((LifecycleOwner) mContext, s -> {
                OrderSizeDto orderSizeDto = new OrderSizeDto();
                orderSizeDto.orderSize = 4;
                if (mOrderMutableData != null) {
                    mOrderMutableData.postValue(orderSizeDto);
                }
            });
        }
    }

    public void loadRewardVideo(Activity activity, int scenesType, int rewardAmount) {
        // A null activity returns at once; otherwise DialogProvider requests the video with the
        // given scene and reward and a fixed page tag.
        if (activity == null) {
            return;
        }
        DialogProvider.skinOnRequestVideo(activity,
                scenesType,
                0,
                rewardAmount,
                "mine_new_integral_video");
    }

    /**
     * 任务列表点击，按任务类型分发
     *
     * @param task 点击item
     */
    public void taskItemClick(TasksListBean.TasksBean task) {
        if (task == null) {
            return;
        }
        // Dispatch on action. 0 handles the invite-code task, 1 a video, 2 a web page, 3 invite
        // friends, 4 and 5 only log, 7 the bind task, 18 the guess page, and 21 is routed by
        // location. Other actions are ignored. Inside most cases, status 0 starts the task, status
        // 2 claims its reward, and other statuses do nothing.
        int taskType = task.getAction();
        switch (taskType) {
            case 0:
                switch (task.getStatus()) {
                    case 0:
                        // Only the row named 填写邀请码 reacts at status 0, asking the main activity by
                        // route name to open its welfare view.
                        if (task.getName().equals("填写邀请码")) {
                            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onWelfareItemView");
                        }
                        break;
                    case 2: {
                        EventStatistics.onEvent(mContext, EventIds.INVITE_CODE_REWARD);
                        // Claim pattern repeated for actions 1, 3 and 7 and the interad branch:
                        // addScore(id, 0), then a non-null result is posted with orderSize 1,
                        // activeType 2 and the task award as activeRewardNum. A null result posts
                        // nothing.
                        mModel.addScore(task.getId(), 0).observe((LifecycleOwner) mContext, data -> {
                            if (data != null) {
                                OrderSizeDto orderSizeDto = new OrderSizeDto();
                                orderSizeDto.data = data;
                                orderSizeDto.orderSize = 1;
                                orderSizeDto.activeRewardNum = task.getAward_num();
                                orderSizeDto.activeType = 2;
                                if (mOrderMutableData != null) {
                                    mOrderMutableData.postValue(orderSizeDto);
                                }
                            }
                        });
                        break;
                    }
                }
                break;
            case 1:
                switch (task.getStatus()) {
                    case 0:
                        // Opens the reward video dialog through the router with scene 24 and the
                        // task id. awardNum is stored so that onScoreAdds(int) can report this
                        // task's award once the video ends.
                        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                                "onRequestAdVideo", new Object[]{mContext, 24, 0, task.getId(), ""});
                        awardNum = task.getAward_num();
                        break;
                    case 2: {
                        EventStatistics.onEvent(mContext, EventIds.VIDEO_TASK_REWARD);
                        mModel.addScore(task.getId(), 0).observe((LifecycleOwner) mContext, data -> {
                            if (data != null) {
                                OrderSizeDto orderSizeDto = new OrderSizeDto();
                                orderSizeDto.data = data;
                                orderSizeDto.orderSize = 1;
                                orderSizeDto.activeRewardNum = task.getAward_num();
                                orderSizeDto.activeType = 2;
                                if (mOrderMutableData != null) {
                                    mOrderMutableData.postValue(orderSizeDto);
                                }
                            }
                        });
                        break;
                    }
                }
                break;
            case 2:
                // A tag of "tuia" opens the web page with the task name as title, its interval as
                // taskTime and a pageSize of 3. Any other tag, empty included, opens it with an
                // empty title and only the URL.
                if (!TextUtils.isEmpty(task.getTag()) && task.getTag().equals("tuia")) {
                    EventStatistics.onEventWithLabel(AppContextProvider.getContext(), "daily_task_tuia_entrance_button", "daily_task_tuia_entrance_button");
                    try {

                        // The location is percent-encoded as UTF-8 before routing; any exception,
                        // such as one from a null location, is logged and no page opens.
                        RouteNavigator.getInstance()
                                .build("/web/webActivity")
                                .withString("title", task.getName())
                                .withString("url", URLEncoder.encode(task.getLocation(), "UTF-8"))
                                .withInt("taskTime", task.getInterval())
                                .withInt("pageSize", 3)
                                .navigation();
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }

                } else {

                    try {

                        RouteNavigator.getInstance()
                                .build("/web/webActivity")
                                .withString("title", "")
                                .withString("url", URLEncoder.encode(task.getLocation(), "UTF-8"))
                                .navigation();
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                }
                break;
            case 3:
                switch (task.getStatus()) {
                    case 0:
                        inviteFriends();
                        break;
                    case 2: {
                        EventStatistics.onEvent(mContext, EventIds.INVITE_FRIENDS_REWARD);
                        mModel.addScore(task.getId(), 0).observe((LifecycleOwner) mContext, data -> {
                            if (data != null) {
                                OrderSizeDto orderSizeDto = new OrderSizeDto();
                                orderSizeDto.data = data;
                                orderSizeDto.orderSize = 1;
                                orderSizeDto.activeRewardNum = task.getAward_num();
                                orderSizeDto.activeType = 2;
                                if (mOrderMutableData != null) {
                                    mOrderMutableData.postValue(orderSizeDto);
                                }
                            }
                        });
                        break;
                    }
                }
                break;
            case 5:
                // Actions 5 and 4 only record an analytics event.
                showNews();
                break;
            case 4:
                showVideo();
                break;
            case 7:
                switch (task.getStatus()) {
                    case 0:
                        bindWeChat();
                        break;
                    case 2:
                        EventStatistics.onEvent(mContext, EventIds.BIND_WECHAT_REWARD);
                        mModel.addScore(task.getId(), 0).observe((LifecycleOwner) mContext, data -> {
                            if (data != null) {
                                OrderSizeDto orderSizeDto = new OrderSizeDto();
                                orderSizeDto.data = data;
                                orderSizeDto.orderSize = 1;
                                orderSizeDto.activeRewardNum = task.getAward_num();
                                orderSizeDto.activeType = 2;
                                if (mOrderMutableData != null) {
                                    mOrderMutableData.postValue(orderSizeDto);
                                }
                            }
                        });
                        break;
                }
                break;

            case 18:
                RouteNavigator.getInstance().build("/guess/GuessActivity").navigation(mContext);
                break;
            case 21: {
                // A switch on a String throws NullPointerException when location is null, so
                // action 21 needs a location; unknown locations fall to default and do nothing.
                switch (task.getLocation()) {
                    case "luck_lottery":
                        RouteNavigator.getInstance()
                                .build("/llottery/LuckLotteryActivity")
                                .navigation();
                        break;
                    case "game-video-wangzhe":
                        if (mContext != null) {
                            // The chosen game name is stored under "gameName" in MMKV as well as
                            // passed as the route extra.
                            MmkvCache.getInstance().getKv().putString("gameName", "王者");
                            RouteNavigator.getInstance().
                                    build("/video/voidActivity")
                                    .withString("game", "王者")
                                    .navigation(mContext);
                        }

                        break;
                    case "game-video-heping":
                        if (mContext != null) {
                            MmkvCache.getInstance().getKv().putString("gameName", "和平精英");
                            RouteNavigator.getInstance()
                                    .build("/video/voidActivity")
                                    .withString("game", "和平精英")
                                    .navigation();
                        }

                        break;
                    case "www.turntointerad.com":
                        EventStatistics.onEventWithLabel(AppContextProvider.getContext(), "daily_task_interstitial_button", "daily_task_interstitial_button");
                        // Status 0 shows the full-screen interstitial at once and reports the
                        // reward on close; status 2 claims it like the other tasks.
                        switch (task.getStatus()) {
                            case 0:
                                ToastUtils.show(mContext, "广告加载中，请稍后。。。");
                                Logger.debug("我的界面 浏览全屏视频 MineViewModel 474 插全屏 不进队列 调用就出");

                                // Casts mContext to Activity; the reward flows only through
                                // onAdClose below, and the other callbacks just maintain
                                // adIsShowed.
                                AdLauncher.loadAndShowInterstitialFull((Activity) mContext, "2606", new InterstitialListener() {
                                    @Override
                                    public void onSkippedVideo() {

                                    }

                                    @Override
                                    public void onAdClose() {
                                        // Trace: onAdShow sets the flag, then close sends
                                        // updateTaskReward(id, award, 0) and posts orderSize 2
                                        // with whatever data arrives, null included. If a load,
                                        // show or video error comes first, the flag is already
                                        // false and close reports nothing. The flag is cleared
                                        // after either outcome.
                                        if (adIsShowed) {
                                            mModel.updateTaskReward(task.getId(), task.getAward_num(), 0).observe((LifecycleOwner) mContext, data -> {
                                                OrderSizeDto orderSizeDto = new OrderSizeDto();
                                                orderSizeDto.data = data;
                                                orderSizeDto.orderSize = 2;
                                                if (mOrderMutableData != null) {
                                                    mOrderMutableData.postValue(orderSizeDto);
                                                }
                                            });
                                        }
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onAdError(int code, String message) {
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onAdComplete() {

                                    }

                                    @Override
                                    public void onAdShow() {
                                        adIsShowed = true;
                                    }

                                    @Override
                                    public void onAdLoad() {
                                    }

                                    @Override
                                    public void onAdCached() {


                                    }

                                    @Override
                                    public void onAdClicked() {


                                    }

                                    @Override
                                    public void onAdShowFail(int code, String message) {
                                        adIsShowed = false;


                                    }

                                    @Override
                                    public void onAdVideoError(int code, String message) {
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onRewardVerify(boolean rewardVerified) {
                                        // Only logs an analytics event; the reward itself is
                                        // recorded on close.
                                        if (rewardVerified) {
                                            EventStatistics.onEventWithLabel(AppContextProvider.getContext(), "daily_task_interstitial_receive_reward", "daily_task_interstitial_receive_reward");
                                        }
                                    }

                                    @Override
                                    public void onAdStatus(int code, Object status) {

                                    }
                                });

                                break;
                            case 2:
                                mModel.addScore(task.getId(), 0).observe((LifecycleOwner) mContext, data -> {
                                    if (data != null) {
                                        OrderSizeDto orderSizeDto = new OrderSizeDto();
                                        orderSizeDto.data = data;
                                        orderSizeDto.orderSize = 1;
                                        orderSizeDto.activeRewardNum = task.getAward_num();
                                        orderSizeDto.activeType = 2;
                                        if (mOrderMutableData != null) {
                                            mOrderMutableData.postValue(orderSizeDto);
                                        }
                                    }
                                });
                                break;
                        }
                        break;
                    case "voice": {

                        // Set true on each tap of the voice entry; onAdClose, onAdError and
                        // onAdLoadError set it back to false.
                        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(true);

                        // Three cases. An instance with a loaded ad is shown and its loaded flag
                        // cleared. An instance that has not loaded is dropped and reloaded with
                        // mIsClickLoad set, so onAdLoadSuccess shows it. With no instance at all,
                        // the code likewise reloads with mIsClickLoad set.
                        if (dnVoiceRedPacketSdk != null) {
                            if (mIsLoadSuccess) {
                                mIsLoadSuccess = false;
                                dnVoiceRedPacketSdk.show(mContext);
                            } else {
                                mIsClickLoad = true;
                                dnVoiceRedPacketSdk = null;
                                if (mVoiceBean != null) {
                                    loadYYPack(mVoiceBean.getCurrency_name(), mVoiceBean.getExchange_rate(), mVoiceBean.getShare_proportion());
                                } else {
                                    // Without a voice config the defaults are currency 钻石,
                                    // exchange rate 10000 and share 0.01.
                                    loadYYPack("钻石", 10000, 0.01f);
                                }

                            }
                        } else {
                            mIsClickLoad = true;
                            if (mVoiceBean != null) {
                                loadYYPack(mVoiceBean.getCurrency_name(), mVoiceBean.getExchange_rate(), mVoiceBean.getShare_proportion());
                            } else {
                                loadYYPack("钻石", 10000, 0.01f);
                            }
                        }
                        EventStatistics.onEventWithLabel(AppContextProvider.getContext(), "daily_task_voice", "daily_task_voice");

                    }
                    break;
                    case "xianwan": {
                        // The manager is initialised with the config's app id and secret before
                        // every open; without a config nothing opens, but the event is still
                        // logged.
                        if (mXianwanBean != null) {
                            XianwanAdManager.getInstance().init(AppContextProvider.getContext(), mXianwanBean.getApp_id(), mXianwanBean.getApp_secret());
                            XianwanAdManager.getInstance().openAd("试玩赚钻石", mXianwanBean.getApp_id());
                        }

                        EventStatistics.onEventWithLabel(AppContextProvider.getContext(), "daily_task_xianwan", "daily_task_xianwan");
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 跳转设置页面
     */
    public void goToSetting() {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 获取用户信息
     */
    public void getNetData() {
        // The result returned by the login service call is not used here.
        ARouteHelper.routeAccessServiceForResult("/service/login", "getUserInfo", null);
    }

    public void signIn() {
        EventStatistics.onEvent(mContext, EventIds.SIGN_IN_CLICK);
        //跳转到签到弹窗
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "signInListDialog", new Object[]{mContext});
        // The red-dot flag is cleared only when the binding exists; without it the dialog still
        // opens and the stored dot state is left as it is.
        if (dataBinding != null) {
            MmkvCache.getInstance().getKv().putBoolean(SIGNIN_IS_SHOW_RED_PAINT, false);
            dataBinding.redPointView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定微信
     */
    public void bindWeChat() {
        if (mModel != null) {
            mModel.openWeChatBind();
        }
    }

    /**
     * 邀请好友
     */
    public void inviteFriends() {
        EventStatistics.onEvent(mContext, EventIds.INVITE_FRIENDS_CLICK);
        try {

            // Opens the invitation web page; encoding or routing failures are only logged.
            RouteNavigator.getInstance()
                    .build("/web/webActivity")
                    .withString("title", "邀请好友")
                    .withString("url", URLEncoder.encode("https://recharge.app.example/index.html#/invitation", "UTF-8"))
                    .navigation();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 兑换记录
     */
    public void exchangeRecord() {
        EventStatistics.onEvent(mContext, EventIds.EXCHANGE_RECORD_CLICK);
        try {

            RouteNavigator.getInstance()
                    .build("/web/webActivity")
                    .withString("title", "兑换记录")
                    .withString("url", URLEncoder.encode("https://recharge.app.example/index.html#/exRecord", "UTF-8"))
                    .navigation();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /***兑换皮肤**/
    public void gotoH5ExchangeSkin() {
        try {
            RouteNavigator.getInstance()
                    .build("/web/webActivity")
                    .withString("title", "兑换皮肤")
                    .withString("url", URLEncoder.encode("https://recharge.app.example/index.html#/exCode", "UTF-8"))
                    .navigation();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 获取当前积分
     */
    public MutableLiveData<QueryBean> getQuery() {
        // Getters of this form return a fresh MutableLiveData that is never set when mModel is
        // null, so observers receive nothing rather than null.
        if (mModel != null) {
            return mModel.getScoreQuery();
        }
        return new MutableLiveData<>();
    }

    /**
     * 点击金币明细
     */
    public void onClickGoldText() {
        try {
            EventStatistics.onEvent(mContext, EventIds.GOLD_DETAIL_CLICK);
            RouteNavigator.getInstance()
                    .build("/web/webActivity")
                    .withString("title", "金币明细")
                    .withString("url", URLEncoder.encode("https://recharge.app.example/index.html#/goldDetails", "UTF-8"))
                    .navigation();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 点击用户信息
     */
    public void onClickInfoLogin(View view) {
        // Users who need to log in go to the login route; everyone else opens UserCenterActivity.
        if (LoginHelp.getInstance().needsLogin()) {
            RouteNavigator.getInstance()
                    .build("/login/Login")
                    .greenChannel()
                    .navigation(mContext);
        } else {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 点击领取积分
     */
    public MutableLiveData<ScoreAddBean> onScoreAdd(int taskId, int isAppend) {
        if (mModel != null) {
            return mModel.addScore(taskId, isAppend);
        }
        return new MutableLiveData<>();
    }

    /**
     * 点击领取积分（带奖励数）
     */
    public MutableLiveData<ScoreAddBean> onScoreAdd2(int taskId, int isAppend, int reward) {
        if (mModel != null) {
            return mModel.addScoreWithReward(taskId, reward, isAppend);
        }
        return new MutableLiveData<>();
    }

    /**
     * 按任务id领取奖励，奖励数为最近一次视频任务的奖励
     */
    public void onScoreAdds(int taskId) {
        // isNewTask is 1 when the last row with this id has total_num -1, and 0 otherwise or for
        // an unknown id. The reward sent is awardNum from the last video task tapped, not looked
        // up by id: tapping a video task with award 50 and then calling this sends 50.
        int isNewTask = 0;
        for (int i = 0; i < tasksList.size(); i++) {
            if (taskId == tasksList.get(i).getId()) {
                isNewTask = tasksList.get(i).getTotal_num() == -1 ? 1 : 0;
            }
        }
        if (mModel != null) {
            // Posts orderSize 3 with whatever data arrives, null included.
            mModel.updateTaskReward(taskId, awardNum, isNewTask).observe((LifecycleOwner) mContext, data -> {
                OrderSizeDto orderSizeDto = new OrderSizeDto();
                orderSizeDto.orderSize = 3;
                orderSizeDto.data = data;
                if (mOrderMutableData != null) {
                    mOrderMutableData.postValue(orderSizeDto);
                }
            });
        }
    }

    /**
     * 获取已完成数量
     */
    public MutableLiveData<MineCnBean> requestCompletedNumber(String currency) {
        if (mModel != null) {
            return mModel.getCompletedNumber(currency);
        }
        return new MutableLiveData<>();
    }

    public MutableLiveData<TasksListBean> getTasksList(String groupName) {
        if (mModel != null) {
            return mModel.getTasks(groupName);
        }
        return new MutableLiveData<>();
    }

    /**
     * 添加任务数据
     */
    public void setTaskAddData(List<TasksListBean.TasksBean> data) {
        // Appends without clearing, so passing the same rows twice leaves duplicates; data must be
        // non-null, because ArrayList.addAll throws on null.
        if (tasksList != null) {
            tasksList.addAll(data);
        }
    }

    /**
     * 钱包货币
     */
    public MutableLiveData<WCBean> requestWalletCurrency() {
        if (mModel != null) {
            return mModel.getWalletCurrency();
        }
        return new MutableLiveData<>();
    }

    /**
     * 获取积分兑换列表
     *
     * @param nativeAds 每一行的广告
     */
    public MutableLiveData<IntegralPriceListDto> getPriceList(List<DnIntegralNativeAd> nativeAds) {
        if (mModel != null) {
            return mModel.convertIntegral(nativeAds);
        }
        return new MutableLiveData<>();
    }

    /**
     * 获取当前名称
     *
     * @return 布局
     */
    public MutableLiveData<MineFragmentBinding> getCurrentName() {
        // Created on the first call and reused afterwards, so every caller observes the same
        // instance.
        if (currentName == null) {
            currentName = new MutableLiveData<>();
        }
        return currentName;
    }

    /**
     * 获取用户的钻石
     */
    public MutableLiveData<Integer> getUserActive() {
        if (mModel != null) {
            return mModel.getActiveUser();
        }
        return new MutableLiveData<>();
    }

    /**
     * 添加钻石
     */
    public MutableLiveData<DiamondDto> addActive(int score, int adType) {
        if (mModel != null) {
            return mModel.reportDiamond(score, adType);
        }
        return new MutableLiveData<>();
    }

    public MutableLiveData<OrderSizeDto> getOrderMutableData() {
        return mOrderMutableData;
    }


    /**
     * 联系客服
     */
    public void onClickCustomerService() {
        EventStatistics.onEvent(mContext, EventIds.CUSTOMER_SERVICE_CLICK);
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "customerService", new Object[]{mContext});

    }


    public MutableLiveData<List<ThirdAdConfigBean>> loadThirdAdConfig() {
        if (mModel != null) {
            return mModel.getThirdAdConfigs();
        }
        return new MutableLiveData<>();
    }


    public void startProgress() {
        ProgressManager.getInstance().update();
    }

    public void stopProgress() {
        ProgressManager.getInstance().stop();
    }


    public void showQMoneyTimeProgress(FragmentActivity activity, int type, int timeSec) {
        ProgressManager.show(activity, type, timeSec);
    }


    /**
     * 语音红包
     */
    private void loadYYPack(String currencyName, int exchangeRate, float shareProportion) {
        // Clears the load flags and marks red-packet data active before building a fresh SDK
        // instance that replaces any previous one.
        resetParams();
        isRedPackData = true;
        // The user score is refreshed here and again after each close.
        UserScoreHelper.getInstance().getUserScoreInfo();
        // The resource id comes from the voice config, otherwise from a built-in default.
        String resourceId = mVoiceBean != null ? mVoiceBean.getResource_id() : "1913514200";
        jsonObject = new JSONObject();
        // Extra JSON with package, channel, version name and resource id; a JSONException is only
        // printed, and loading goes on with whatever keys were already put.
        try {
            jsonObject.put("pkg", AppInfo.getPackageName());
            jsonObject.put("channel", AppInfo.getChannel());
            jsonObject.put("version", AppInfo.getVersionName());
            jsonObject.put("resource", resourceId);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        dnVoiceRedPacketSdk = new DnVoiceRedPacketSdk();
        UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
        String userName = "";
        // Without user info the user name is sent as an empty string.
        if (userInfoBean != null) {
            userName = userInfoBean.getUserName();
        }
        dnVoiceRedPacketSdk.loadRedPack(mContext, resourceId, CommonUtils.getUserId(), userName, currencyName, shareProportion, exchangeRate, jsonObject.toString(), new DnVoiceRedPacketListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // A closed ad is spent, so the instance and extra JSON are dropped and loadYYPack
                // preloads the next one. Unless mIsClickLoad is set, that preload waits for a tap.
                mIsLoadSuccess = false;
                SpUtils.putBoolean("isBindQQ", false);
                //关闭广告后广告是销毁状态 需重新拉取广告
                if (dnVoiceRedPacketSdk != null) {
                    dnVoiceRedPacketSdk = null;
                }
                if (jsonObject != null) {
                    jsonObject = null;
                }
                loadYYPack(currencyName, exchangeRate, shareProportion);
                OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
                isRedPackData = false;
                UserScoreHelper.getInstance().getUserScoreInfo();
            }

            @Override
            public void onRewardVerify(String id, float currencyNum, int sourceType) {
                EventStatistics.onEventWithLabel(AppContextProvider.getContext(), "daily_task_voice_receive_reward", "daily_task_voice_receive_reward");


            }

            @Override
            public void onAdError(int errorCode) {
                // A show-time error drops the instance, so the next tap starts a new load.
                mIsLoadSuccess = false;
                dnVoiceRedPacketSdk = null;
                OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
            }

            @Override
            public void onAdLoadError(int errorCode, String errorMessage) {
                // The first load failure is silent, and later ones show a toast with the SDK
                // message. mIsClickLoad is cleared, so a later success does not show on its own.
                if (!mIsFirst) {
                    ToastUtils.show(mContext, "语音红包加载失败:" + errorMessage);
                }
                mIsFirst = false;
                mIsLoadSuccess = false;
                mIsClickLoad = false;
                mIsLoadError = true;
                dnVoiceRedPacketSdk = null;
                OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
            }

            @Override
            public void onAdLoadSuccess(float currencyNum, int multiple, int sourceType) {
                // A pending tap shows the ad as soon as it loads; otherwise the ad waits with
                // mIsLoadSuccess true for the next tap.
                mIsLoadSuccess = true;
                mIsFirst = false;
                if (mIsClickLoad) {
                    mIsClickLoad = false;
                    dnVoiceRedPacketSdk.show(mContext);
                }
            }

        });
    }

    /**
     * 重置参数
     */
    private void resetParams() {
        mIsLoadSuccess = false;
        mIsLoadError = false;
    }


    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isRedPackData() {
        return isRedPackData;
    }

    public void setRedPackData(boolean redPackData) {
        isRedPackData = redPackData;
    }

    public void setmVoiceBean(ThirdAdConfigBean mVoiceBean) {
        this.mVoiceBean = mVoiceBean;
    }

    /**
     * 绑定微信任务完成后更新任务状态
     */
    public void onScoreAdds(int event, int status) {
        // Stops at the first row named 绑定微信 and logs the analytics event even when no such row
        // exists; a null list returns before anything is logged.
        if (tasksList == null) {
            return;
        }
        EventStatistics.onEvent(mContext, EventIds.BIND_WECHAT_SCORE);
        int bindWeChatTaskId = 0;
        int isNewTask = 0;
        for (int i = 0; i < tasksList.size(); i++) {
            if ("绑定微信".equals(tasksList.get(i).getName())) {
                bindWeChatTaskId = tasksList.get(i).getId();
                if (tasksList.get(i).getTotal_num() == -1) {
                    isNewTask = 1;
                }
                break;
            }

        }

        // Sends nothing when no row matched; any emission posts orderSize 4.
        if (bindWeChatTaskId != 0) {
            mModel.updateTaskStatus(bindWeChatTaskId, isNewTask).observe((LifecycleOwner) mContext, s -> {
                OrderSizeDto orderSizeDto = new OrderSizeDto();
                orderSizeDto.orderSize = 4;
                if (mOrderMutableData != null) {
                    mOrderMutableData.postValue(orderSizeDto);
                }
            });
        }
    }

    public void setmXianwanBean(ThirdAdConfigBean mXianwanBean) {
        this.mXianwanBean = mXianwanBean;
    }

}
