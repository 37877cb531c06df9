/*
 * Backs the task screen: it wraps repository calls as LiveData and turns taps on task items into
 * reward claims, page navigation, ad displays and statistics events. Most taps go through
 * taskItemClick, which branches on the task's action code, then on its status or location. For
 * claimable tasks it posts the repository result into mScoreMutableLiveData for the UI to observe.
 * setContext must be called first with an Activity that is also a FragmentActivity, because the
 * handlers cast mContext to LifecycleOwner, FragmentActivity or Activity. Flags shared with the ad
 * listeners track the interstitial ad and the voice red packet, which loadYYPack loads and then
 * preloads again after each close.
 */
package com.zalsabex.module.task.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.common.adsdk.listener.InterstitialListener;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.progress.ProgressTimer;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.task.TaskRepository;
import com.obvadex.appqmlfl.router.RouteNavigator;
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
import com.obvadex.sdk.voiceredpacket.DnVoiceRedPacketListener;
import com.obvadex.sdk.voiceredpacket.DnVoiceRedPacketSdk;
import com.zalsabex.module.task.databinding.ViewitemChangeBinding;
import com.zalsabex.module.task.dialog.TaskRuleDialog;
import com.zalsabex.module.task.dto.DetectBean;
import com.zalsabex.module.task.dto.QueryBean;
import com.zalsabex.module.task.dto.ScoreAddBean;
import com.zalsabex.module.task.dto.TasksListBean;
import com.zalsabex.module.task.dto.ThirdAdConfigBean;
import com.zalsabex.module.task.dto.UserQuotaBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskViewModel extends BaseLiveDataViewModel<TaskRepository> {
    /**
     * Receives the result of each reward claim (requestScoreAdd), whether it is triggered by a
     * tap, a video reward or a closed interstitial ad.
     */
    public MutableLiveData<ScoreAddBean> mScoreMutableLiveData = new MutableLiveData<>();
    /**
     * Starts null and is created on demand by getMTasksList or setTasksList; onScoreAdds reads it
     * directly, so one of those must run first.
     */
    public List<TasksListBean.TasksBean> mTasksList;
    /**
     * Carries short marker strings after an exchange or a task-status update, so observers know to
     * refresh.
     */
    public MutableLiveData<String> mStringMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<DetectBean> mDetectBeanMutableLiveData = new MutableLiveData<>();
    public Context mContext;
    public MutableLiveData<ViewitemChangeBinding> changeBindingMutableLiveData = new MutableLiveData<>();
    /**
     * Server ad settings for the voice red packet; when null, loadYYPack and taskItemClick fall
     * back to their built-in resource id, currency name, rate and share.
     */
    public ThirdAdConfigBean mVoiceBean;
    /**
     * Extra JSON handed to the red packet SDK; it is rebuilt on every loadYYPack call and cleared
     * when a packet closes.
     */
    public JSONObject mJsonObject;
    public DnVoiceRedPacketSdk mDnVoiceRedPacketSdk;
    /**
     * Set when the user taps the voice task before a packet has loaded, so onAdLoadSuccess shows
     * the packet as soon as it arrives.
     */
    public boolean mIsClickLoad;
    /**
     * True while a loaded packet is waiting to be shown; taskItemClick shows it directly and
     * clears the flag instead of loading again.
     */
    public boolean mIsLoadSuccess;
    public boolean mIsLoadError;
    /**
     * Keeps the first voice load failure silent: onAdLoadError shows a toast only once this has
     * been cleared by an earlier load result.
     */
    public boolean mIsFirst = true;
    public ThirdAdConfigBean mXianwanBean;
    /**
     * Set by onAdShow of the interstitial listener and cleared on every error and after close, so
     * onAdClose claims the reward only for an ad that was actually shown.
     */
    public boolean adIsShowed = false;
    /**
     * True from the start of loadYYPack until a packet closes; it lets the UI tell whether a red
     * packet is in progress.
     */
    public boolean isRedPackData = false;

    //绑定微信
    public void bindWeChat() {
        mModel.bindWeChat();
    }

    /**
     * 激活兑换
     */
    public void exchangeUserActive(int taskId) {
        if (mModel != null) {
            // Each call adds a new observer tied to the activity's lifecycle, so the callback runs
            // for every value the returned LiveData emits until that activity is destroyed.
            mModel.exchangeAction(taskId).observe((LifecycleOwner) mContext, exchangeActionBean -> {
                // Task id 1 records its own event; every other id shares the second event.
                if (exchangeActionBean.taskId == 1) {
                    EventStatistics.onEvent(mContext, EventIds.EXCHANGE_ACTIVE);
                } else {
                    EventStatistics.onEvent(mContext, EventIds.EXCHANGE_ACTIVE_OTHER);
                }
                mStringMutableLiveData.postValue("兑换活跃值");
            });
        }
    }

    public MutableLiveData<ViewitemChangeBinding> getChangeBindingMutableLiveData() {
        return changeBindingMutableLiveData;
    }

    /**
     * Never returns null, so callers can iterate the list even before any tasks were set.
     */
    public List<TasksListBean.TasksBean> getMTasksList() {
        if (mTasksList == null) {
            mTasksList = new ArrayList<>();
        }
        return mTasksList;
    }

    /**
     * Without a repository it returns a new, empty LiveData that never receives a value, so
     * observers simply see nothing; the getters below follow the same rule.
     */
    public MutableLiveData<QueryBean> getQuery() {
        if (mModel != null) {
            return mModel.queryScore();
        }
        return new MutableLiveData<>();
    }


    public MutableLiveData<ScoreAddBean> getScoreChange() {
        // The field is public and can be replaced from outside, so the getter re-creates it if it
        // was set to null; the next two getters do the same.
        if (mScoreMutableLiveData == null) {
            mScoreMutableLiveData = new MutableLiveData<>();
        }
        return mScoreMutableLiveData;
    }

    public MutableLiveData<String> getStringLiveData() {
        if (mStringMutableLiveData == null) {
            mStringMutableLiveData = new MutableLiveData<>();
        }
        return mStringMutableLiveData;
    }

    public MutableLiveData<TasksListBean> getTasksList(String groupName) {
        if (mModel != null) {
            return mModel.loadTaskList(groupName);
        }
        return new MutableLiveData<>();
    }

    public MutableLiveData<UserQuotaBean> getUserQuota() {
        if (mModel != null) {
            return mModel.getUserQuota();
        }
        return new MutableLiveData<>();
    }

    public MutableLiveData<DetectBean> getmDetectBeanMutableLiveData() {
        if (mDetectBeanMutableLiveData == null) {
            mDetectBeanMutableLiveData = new MutableLiveData<>();
        }
        return mDetectBeanMutableLiveData;
    }

    /**
     * 邀请好友
     */
    public void inviteFriends() {
        EventStatistics.onEvent(mContext, EventIds.INVITE_FRIENDS);
        // Encoding a fixed UTF-8 string is not expected to fail, but any exception is only logged
        // and the page is then not opened.
        try {
            //需要encode
            String url = "https://web.example/invite/index.html#/invitation";
            RouteNavigator.getInstance().route("/web/webActivity")
                    .withString("title", "邀请好友")
                    .withString("url", URLEncoder.encode(url, "UTF-8"))
                    .navigation();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    public boolean isRedPackData() {
        return isRedPackData;
    }

    /**
     * 加载广告配置
     */
    public MutableLiveData<List<ThirdAdConfigBean>> loadThirdAdConfig() {
        if (mModel != null) {
            return mModel.getThirdAdConfigs();
        }
        return new MutableLiveData<>();
    }

    public void onClickExchange(int taskId) {
        if (mModel != null) {
            // Forwards the detection result unchanged; observers of mDetectBeanMutableLiveData
            // decide what to show.
            mModel.detectActive(taskId).observe(((LifecycleOwner) mContext), bean -> mDetectBeanMutableLiveData.postValue(bean));
        }
    }

    public void onRuleClick() {
        TaskRuleDialog.show((FragmentActivity) mContext, true);
    }

    /**
     * Sends 1 as the second argument when the matching task has total_num -1, and 0 otherwise.
     * Example: for task 7 with total_num -1 it sends (7, 1); with total_num 5 it sends (7, 0).
     */
    public void onScoreAdds(int taskId) {
        Logger.log("onScoreAdds:" + taskId);
        boolean isAppend = false;
        // The loop keeps going after a match, so if the id appears more than once, the last
        // matching entry decides the flag.
        for (int i = 0; i < mTasksList.size(); i++) {
            if (taskId == mTasksList.get(i).getId()) {
                if (mTasksList.get(i).getTotal_num() == -1) {
                    isAppend = true;
                } else {
                    isAppend = false;
                }
            }
        }
        // The repository reply itself is ignored; only a fixed string is posted to trigger a
        // refresh.
        mModel.updateTaskStatus(taskId, isAppend ? 1 : 0)
                .observe((LifecycleOwner) mContext, data -> mStringMutableLiveData.postValue("更新任务"));
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setRedPackData(boolean redPackData) {
        isRedPackData = redPackData;
    }

    /**
     * Appends rather than replaces: two calls with three tasks each leave six entries. Null or
     * empty input leaves the list as it is but still ensures it exists.
     */
    public void setTasksList(List<TasksListBean.TasksBean> tasksList) {
        if (mTasksList == null) {
            mTasksList = new ArrayList<>();
        }
        if (tasksList == null || tasksList.size() == 0) {
            return;
        }
        mTasksList.addAll(tasksList);
    }

    public void setmVoiceBean(ThirdAdConfigBean voiceBean) {
        mVoiceBean = voiceBean;
    }

    public void setmXianwanBean(ThirdAdConfigBean xianwanBean) {
        mXianwanBean = xianwanBean;
    }

    /**
     * setValue delivers synchronously, so LiveData requires it to run on the main thread, unlike
     * the postValue calls elsewhere.
     */
    public void showGuide(ViewitemChangeBinding guide) {
        if (guide != null) {
            if (changeBindingMutableLiveData != null) {
                changeBindingMutableLiveData.setValue(guide);
            }
        }

    }

    //新闻
    public void showNews() {
        EventStatistics.onEvent(mContext, EventIds.SHOW_NEWS);
    }

    public void showQMoneyTimeProgress(FragmentActivity activity, int type, int timeSec) {
        ProgressTimer.show(activity, type, timeSec);
    }

    public void showVideo() {
        EventStatistics.onEvent(mContext, EventIds.SHOW_VIDEO);
    }

    public void showVideoTaskReward(int taskId) {
        // Claims the reward for a video task with second argument 0, the same request that
        // taskItemClick uses for its claim branches.
        mModel.requestScoreAdd(taskId, 0).observe(((LifecycleOwner) mContext), data -> {
            mScoreMutableLiveData.postValue(data);
        });
    }

    /**
     * Both progress calls act on the shared ProgressTimer instance that showQMoneyTimeProgress
     * displays for the given activity.
     */
    public void startProgress() {
        ProgressTimer.getInstance().update();
    }

    public void stopProgress() {
        ProgressTimer.getInstance().stop();
    }

    /**
     * 任务条目点击事件
     */
    public void taskItemClick(TasksListBean.TasksBean tasksBean) {
        if (tasksBean == null) {
            return;
        }
        // The outer switch picks the behaviour by action code; action codes not listed here do
        // nothing.
        switch (tasksBean.getAction()) {
            case 0:
                switch (tasksBean.getStatus()) {
                    case 2://领取
                        EventStatistics.onEvent(mContext, EventIds.REWARD_CLAIM_ACTION_0);
                        // Status 2 always claims through requestScoreAdd and posts the reply; only
                        // the statistics event differs between action codes.
                        mModel.requestScoreAdd(tasksBean.getId(), 0).observe(((LifecycleOwner) mContext), data -> {
                            mScoreMutableLiveData.postValue(data);
                        });
                        break;
                    case 0://进行中
                        // Only the in-progress task with this exact name triggers a call into the
                        // main activity; other in-progress tasks with action 0 do nothing.
                        if (tasksBean.getName().equals("填写邀请码")) {
                            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onWelfareItemView");
                        }
                        break;
                }
                break;
            case 1:
                switch (tasksBean.getStatus()) {
                    case 2:
                        EventStatistics.onEvent(mContext, EventIds.REWARD_CLAIM_ACTION_1);
                        mModel.requestScoreAdd(tasksBean.getId(), 0).observe(((LifecycleOwner) mContext), data -> {
                            mScoreMutableLiveData.postValue(data);
                        });

                        break;
                    case 0:
                        // Asks the dialog service to play a reward video; the argument array
                        // passes the context, the fixed values 35 and 0, the task id and an empty
                        // string in that order.
                        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo"
                                , new Object[]{mContext, 35, 0, tasksBean.getId(), ""});
                        break;
                }
                break;
            case 2:
                // The isEmpty check guards against a null tag before equals. A matching tag opens
                // the web page with the task name, its interval as taskTime and a page size of 2;
                // any other tag opens the location with an empty title.
                if (!TextUtils.isEmpty(tasksBean.getTag()) && tasksBean.getTag().equals("tuia")) {
                    EventStatistics.onEvent(AppContextProvider.getContext(), "daily_task_tuia_entrance_button", "daily_task_tuia_entrance_button");
                    try {
                        RouteNavigator.getInstance().route("/web/webActivity")
                                .withString("title", tasksBean.getName())
                                .withString("url", URLEncoder.encode(tasksBean.getLocation(), "UTF-8"))
                                .withInt("taskTime", tasksBean.getInterval())
                                .withInt("pageSize", 2)
                                .navigation();
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                } else {
                    try {
                        RouteNavigator.getInstance().route("/web/webActivity")
                                .withString("title", "")
                                .withString("url", URLEncoder.encode(tasksBean.getLocation(), "UTF-8"))
                                .navigation();
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                }
                break;
            case 3:
                // Status 0 opens the invite page and status 2 claims the reward; other statuses do
                // nothing.
                if (tasksBean.getStatus() == 0) {
                    inviteFriends();//邀请好友
                } else if (tasksBean.getStatus() == 2) {
                    EventStatistics.onEvent(mContext, EventIds.REWARD_CLAIM_ACTION_3);
                    mModel.requestScoreAdd(tasksBean.getId(), 0).observe(((LifecycleOwner) mContext), data -> {
                        mScoreMutableLiveData.postValue(data);
                    });
                }
                break;
            case 4:
                showVideo();
                break;
            case 5:
                showNews();
                break;
            case 7:
                // Status 0 starts binding through bindWeChat; status 2 claims the bound reward.
                switch (tasksBean.getStatus()) {
                    case 0:
                        bindWeChat();
                        break;
                    case 2:
                        EventStatistics.onEvent(mContext, EventIds.REWARD_CLAIM_ACTION_7);
                        mModel.requestScoreAdd(tasksBean.getId(), 0).observe(((LifecycleOwner) mContext), data -> {
                            mScoreMutableLiveData.postValue(data);
                        });
                        break;
                }
                break;
            case 18:
                RouteNavigator.getInstance().route("/guess/GuessActivity").navigation(mContext);
                break;
            case 21://第三方任务，按location区分
                // Switching on a String throws NullPointerException when the value is null, so
                // action 21 tasks need a non-null location; an unknown location does nothing.
                switch (tasksBean.getLocation()) {
                    case "xianwan":
                        //闲玩
                        if (mXianwanBean != null) {
                            // The manager is initialised with the configured id and secret right
                            // before each task page is opened; without a config only the
                            // statistics event is sent.
                            XianwanAdManager.getInstance().init(AppContextProvider.getContext()
                                    , mXianwanBean.getApp_id(), mXianwanBean.getApp_secret());
                            XianwanAdManager.getInstance().openTask("试玩赚金币", mXianwanBean.getApp_id());
                        }
                        EventStatistics.onEvent(AppContextProvider.getContext(), "daily_task_xianwan", "daily_task_xianwan");
                        break;
                    case "game-video-heping":
                        if (mContext != null) {
                            // The chosen game name is saved in the cache and passed as an extra,
                            // so the video page can find it either way.
                            MmkvCache.getInstance().getMmkv().putString("gameName", "和平精英");
                            RouteNavigator.getInstance().route("/video/voidActivity").withString("game", "和平精英").navigation();
                        }
                        break;
                    case "www.turntointerad.com":
                        EventStatistics.onEvent(AppContextProvider.getContext(), "daily_task_interstitial_button", "daily_task_interstitial_button");
                        // For this location, status 0 shows an interstitial ad and status 2 claims
                        // directly.
                        switch (tasksBean.getStatus()) {
                            case 0:
                                ToastUtils.show(mContext, "广告加载中，请稍后。。。");
                                Logger.info("任务界面 浏览全屏视频 TaskViewModel 284 插全屏 不进队列 调用就出");
                                AdLauncher.loadAndShowInterstitialFull((Activity) mContext, "2606", new InterstitialListener() {
                                    @Override
                                    public void onAdClicked() {

                                    }

                                    @Override
                                    public void onAdClose() {
                                        //关闭广告
                                        if (adIsShowed) {
                                            mModel.updateAutoData(tasksBean.getId(), 0).observe((LifecycleOwner) mContext, autoDataDto ->
                                                    mModel.requestScoreAdd(tasksBean.getId(), 0).observe(((LifecycleOwner) mContext), data -> {
                                                        mScoreMutableLiveData.postValue(data);
                                                    }));
                                        }
                                        // Resetting after every close keeps a later close without
                                        // a show from claiming the reward again.
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onAdStatus(int status, Object o) {

                                    }

                                    @Override
                                    public void onAdCached() {

                                    }

                                    @Override
                                    public void onAdShow() {
                                        adIsShowed = true;
                                    }

                                    @Override
                                    public void onAdLoad() {

                                    }

                                    @Override
                                    public void onAdError(int error, String msg) {
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onAdShowFail(int error, String msg) {
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onRewardVerify(boolean rewardVerify) {
                                        if (rewardVerify) {
                                            EventStatistics.onEvent(AppContextProvider.getContext(), "daily_task_interstitial_receive_reward", "daily_task_interstitial_receive_reward");
                                        }
                                    }

                                    @Override
                                    public void onAdVideoError(int error, String msg) {
                                        adIsShowed = false;
                                    }

                                    @Override
                                    public void onSkippedVideo() {

                                    }

                                    @Override
                                    public void onAdComplete() {
                                    }
                                });
                                break;
                            case 2:
                                mModel.requestScoreAdd(tasksBean.getId(), 0).observe(((LifecycleOwner) mContext), data -> {
                                    mScoreMutableLiveData.postValue(data);
                                });
                                break;
                        }
                        break;
                    case "voice":
                        // Full-screen interstitial ads are held back while the red packet is
                        // handled; every listener path that ends the packet (close, error, load
                        // error) releases them again.
                        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(true);
                        if (mDnVoiceRedPacketSdk != null) {
                            // A preloaded packet is shown at once and the flag cleared. Otherwise
                            // the instance is dropped and a fresh load starts with mIsClickLoad
                            // set, so the packet appears once it loads.
                            if (mIsLoadSuccess) {
                                mIsLoadSuccess = false;
                                mDnVoiceRedPacketSdk.show(mContext);
                            } else {
                                mIsClickLoad = true;
                                mDnVoiceRedPacketSdk = null;
                                if (mVoiceBean != null) {
                                    loadYYPack(mVoiceBean.getCurrency_name(), mVoiceBean.getExchange_rate(), mVoiceBean.getShare_proportion());
                                } else {
                                    // Without server config the load uses the built-in currency
                                    // name, an exchange rate of 10000 and a share of 0.01.
                                    loadYYPack("金币", 10000, 0.01f);
                                }
                            }
                        } else {
                            mIsClickLoad = true;
                            if (mVoiceBean != null) {
                                loadYYPack(mVoiceBean.getCurrency_name(), mVoiceBean.getExchange_rate(), mVoiceBean.getShare_proportion());
                            } else {
                                loadYYPack("金币", 10000, 0.01f);
                            }
                        }
                        EventStatistics.onEvent(AppContextProvider.getContext(), "daily_task_voice", "daily_task_voice");
                        break;
                    case "game-video-wangzhe":
                        if (mContext != null) {
                            MmkvCache.getInstance().getMmkv().putString("gameName", "王者");
                            RouteNavigator.getInstance().route("/video/voidActivity")
                                    .withString("game", "王者")
                                    .navigation(mContext);
                        }
                        break;
                    case "luck_lottery":
                        RouteNavigator.getInstance().route("/llottery/LuckLotteryActivity").navigation();
                        break;
                }
                break;
        }
    }

    /**
     * 视频点击广告
     */
    public void videoItemClick(TasksListBean.TasksBean tasksBean) {
        if (tasksBean == null) {
            return;
        }
        // Opens the home item view when more than one play is left: total 5 and done 3 gives 2, so
        // it is invoked; total 5 and done 4 gives 1, so it is not.
        if (tasksBean.getTotal_num() - tasksBean.getDone_num() > 1) {
            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView");
        }
        // Status 2 asks the dialog service for a reward video with the same arguments as action 1
        // in taskItemClick; status 0 opens the home item view.
        switch (tasksBean.getStatus()) {
            case 2:
                ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo"
                        , new Object[]{mContext, 35, 0, tasksBean.getId(), ""});
                break;
            case 0:
                ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView");
                break;
        }


    }

    /**
     * Clears the load flags, marks a red packet as in progress, refreshes the user's score, then
     * builds a new SDK instance and starts loading. Whether the packet is shown depends on
     * mIsClickLoad when the load succeeds.
     */
    private void loadYYPack(String currencyName, int exchangeRate, float shareProportion) {
        resetParams();
        isRedPackData = true;
        UserScoreHelper.getInstance().getUserScoreInfo();
        // The configured resource id replaces this default whenever mVoiceBean is set.
        String resource = "YOUR_VOICE_RESOURCE_ID";//默认资源id
        if (mVoiceBean != null) {
            resource = mVoiceBean.getResource_id();
        }
        mJsonObject = new JSONObject();
        // A JSONException here is only printed; the SDK still receives whatever fields were added
        // before it.
        try {
            mJsonObject.put("pkg", AppInfo.getPackageName());
            mJsonObject.put("channel", AppInfo.getChannel());
            mJsonObject.put("version", AppInfo.getVersionName());
            mJsonObject.put("resource", resource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDnVoiceRedPacketSdk = new DnVoiceRedPacketSdk();
        UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
        // A user who is not logged in is sent an empty user name instead of null.
        String userName = "";
        if (userInfoBean != null) {
            userName = userInfoBean.getUserName();
        }
        mDnVoiceRedPacketSdk.loadRedPack(mContext, resource,
                CommonUtils.getDeviceId(),
                userName,
                currencyName,
                shareProportion,
                exchangeRate,
                mJsonObject.toString(), new DnVoiceRedPacketListener() {
                    @Override
                    public void onAdClose() {
                        mIsLoadSuccess = false;
                        SpUtils.putBoolean("isBindQQ", false);
                        if (mDnVoiceRedPacketSdk != null) {
                            mDnVoiceRedPacketSdk = null;
                        }
                        if (mJsonObject != null) {
                            mJsonObject = null;
                        }
                        loadYYPack(currencyName, exchangeRate, shareProportion);
                        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
                        isRedPackData = false;
                        UserScoreHelper.getInstance().getUserScoreInfo();
                    }

                    @Override
                    public void onAdError(int errorCode) {
                        mIsLoadSuccess = false;
                        mDnVoiceRedPacketSdk = null;
                        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
                    }

                    @Override
                    public void onAdLoadError(int errorCode, String errorMessage) {
                        // The first failure is silent; later ones show the SDK's error message.
                        // Clearing mIsClickLoad stops a later success from popping up on its own.
                        if (!mIsFirst) ToastUtils.show(mContext, "语音红包加载失败:" + errorMessage);
                        mIsFirst = false;
                        mIsLoadSuccess = false;
                        mIsClickLoad = false;
                        mIsLoadError = true;
                        mDnVoiceRedPacketSdk = null;
                        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
                    }

                    @Override
                    public void onAdLoadSuccess(float currencyNum, int multiple, int sourceType) {
                        // Marks the packet ready, and shows it only when a tap started this load;
                        // a preload stays hidden until taskItemClick sees mIsLoadSuccess.
                        mIsLoadSuccess = true;
                        mIsFirst = false;
                        if (mIsClickLoad) {
                            mIsClickLoad = false;
                            mDnVoiceRedPacketSdk.show(mContext);
                        }

                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(String id, float currencyNum, int sourceType) {
                        EventStatistics.onEvent(AppContextProvider.getContext(), "daily_task_voice_receive_reward", "daily_task_voice_receive_reward");
                    }
                });
    }

    private void resetParams() {
        // Only the success and error flags are reset; mIsClickLoad and mIsFirst keep their values
        // across loads.
        mIsLoadSuccess = false;
        mIsLoadError = false;
    }

    @Override
    public TaskRepository createModel() {
        return new TaskRepository();
    }


}
