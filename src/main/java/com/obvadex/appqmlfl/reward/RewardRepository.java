/*
 * Wraps the wallet, video-reward, task and integral endpoints behind one object. Results leave in
 * two ways. Some methods return a new MutableLiveData that is filled later by postValue. Others
 * push their response into the shared listener field, and drop it if no listener is set. Task
 * completion drives a delayed loop: updateTask with show set, or an addScore error with code 201,
 * posts message 100 to messageHandler, which calls addScore again after a delay. That delay comes
 * from static counters shared by all instances. Listener-based requests other than addScore have
 * empty error callbacks, so their callers hear nothing on failure.
 */
package com.obvadex.appqmlfl.reward;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.ads.mediation.v2.integral.DnIntegralNativeAd;
import com.obvadex.appqmlfl.stats.EventStatistics;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.dialog.provider.DialogProvider;
import com.obvadex.dialog.skin.bean.GetRewardBean;
import com.obvadex.integral.app.bean.IntegralPriceListDto;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.module.newvideoplus.bean.BoxInitBean;
import com.zalsabex.module.newvideoplus.bean.DetectBean;
import com.zalsabex.module.newvideoplus.bean.ExchangeActionBean;
import com.zalsabex.module.newvideoplus.bean.GetRewardBean1;
import com.zalsabex.module.newvideoplus.bean.NewVideoConfigBean;
import com.zalsabex.module.newvideoplus.bean.ScoreAddBean;
import com.zalsabex.module.newvideoplus.bean.TasksListBean;
import com.zalsabex.module.newvideoplus.bean.UserQuotaBean1;
import com.zalsabex.module.newvideoplus.bean.WCBean;
import com.zalsabex.module.newvideoplus.bean.WithDrawBean;
import com.zalsabex.module.newvideoplus.viewmodel.NewVideoPlusViewModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包仓库
 */
public class RewardRepository extends BaseModel {

    /**
     * Single receiver for every listener-based result. It is read when each response arrives, so
     * replacing it mid-request redirects the pending response, and null discards it.
     */
    public NewVideoPlusViewModel.DataListener listener;

    /**
     * 视频积分配置获取
     *
     * @return {@link NewVideoConfigBean}
     */
    public MutableLiveData<NewVideoConfigBean> fetchVideoConfig() {

        MutableLiveData<NewVideoConfigBean> liveData = new MutableLiveData<>();


        CallbackRequest request = ApiClient.get("https://app-api.example/app/v1/circle/config");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<NewVideoConfigBean>() {
            @Override
            public void onSuccess(NewVideoConfigBean o) {
                liveData.postValue(o);
            }

            @Override
            public void onError(ApiException error) {
                // Posting null on an ApiException lets observers tell failure from a loaded
                // config.
                liveData.postValue(null);
            }
        });
        return liveData;
    }


    /**
     * 显示视频弹窗
     *
     * @param activity Activity
     */
    public void showVideoDialog(Activity activity, int result, int treasure, int adType) {

        // A null Activity is ignored rather than passed to the dialog provider.
        if (activity == null) {
            return;
        }
        // Arguments go out in a different order from this method's signature: adType comes before
        // result and treasure.
        DialogProvider.skinOnRequestVideo(activity, adType, result, treasure, "new_video_receive_award");

    }


    /**
     * 检查是否领取观看视频侦测
     *
     * @param type 类型
     * @return {@link DetectBean}
     */
    public MutableLiveData<DetectBean> fetchDetect(int type) {

        MutableLiveData<DetectBean> liveData = new MutableLiveData<>();

        CallbackRequest request = ApiClient.get("https://mall-service.example/v10mogul/active/detect");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.addParam("type", String.valueOf(type));
        request.execute(new ResultCallback<DetectBean>() {
            @Override
            public void onSuccess(DetectBean o) {
                // The requested type is copied onto the bean, so the posted value carries the type
                // it was asked for.
                o.setType(type);
                liveData.postValue(o);
            }

            // Nothing is posted on error, so the returned LiveData stays empty and observers are
            // never notified.
            @Override
            public void onError(ApiException error) {
            }
        });
        return liveData;
    }

    /**
     * 获取钱包货币信息
     */
    public void fetchWalletCurrency() {
        CallbackRequest request = ApiClient.get("https://app-api.example/app/v2/wallet/currency");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<WCBean>() {
            @Override
            public void onSuccess(WCBean o) {
                if (listener != null) {
                    listener.onWalletCurrency(o);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }


    /**
     * Responses that arrive while no listener is set are discarded, so set it before starting the
     * listener-based requests.
     */
    public void setListener(NewVideoPlusViewModel.DataListener listener) {
        this.listener = listener;
    }

    /**
     * 双倍
     *
     * @param active  active 活跃
     * @param baseInt 基础
     * @param doubleX 双倍
     */
    public void reportDouble(int baseInt, int active, int doubleX) {


        // Parameters map to body keys out of signature order: baseInt goes under "default", active
        // under "active" and doubleX under "coupon".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("default", baseInt);
            jsonObject.put("active", active);
            jsonObject.put("coupon", doubleX);
            // The request is built inside the try, so a JSONException skips the network call
            // entirely instead of sending a partial body.
            BodyRequest request = ApiClient.post("https://app-api.example/app/v1/circle/report/double");
            request.setBody(jsonObject.toString());
            request.setCacheMode(CacheMode.NO_CACHE);
            request.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String o) {

                    // 双倍成功后调用
                    EventStatistics.log(AppContextProvider.get(), "video_high_double_success", "video_high_double_success");
                    // report delivers through the same onReportSuccess, so this callback alone
                    // does not tell the listener that the report was a double.
                    if (listener != null) {
                        listener.onReportSuccess(o);
                    }
                }

                @Override
                public void onError(ApiException error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the withdraw-management data to the listener and ignores failures.
     */
    public void fetchWithdrawManage() {
        CallbackRequest request = ApiClient.get("https://app-api.example/app/v2/wallet/withdraw/manage");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<WithDrawBean>() {
            @Override
            public void onSuccess(WithDrawBean withDrawBean) {

                if (listener != null) {
                    listener.onWithdrawManage(withDrawBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取通知数据
     */
    public MutableLiveData<List<String>> fetchNotify(String game) {
        MutableLiveData<List<String>> listData = new MutableLiveData<>();
        CallbackRequest request = ApiClient.get("https://mall-service.example/v10mogul/notify");
        // The type parameter is fixed at 2 on every call; only game varies with the caller.
        request.addParam("type", String.valueOf(2));
        request.addParam("game", game);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> s) {

                listData.postValue(s);
            }

            @Override
            public void onError(ApiException error) {

                // Null on error lets observers tell failure apart from an empty list, which
                // onSuccess would post unchanged.
                listData.postValue(null);
            }
        });
        return listData;
    }

    /**
     * 获取用户余额
     *
     * @param reward 写入返回结果的奖励值
     */
    public void fetchUserBalance(int reward) {
        CallbackRequest request = ApiClient.get("https://mall-service.example/v10mogul/getUserBalance");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<UserQuotaBean1>() {
            @Override
            public void onSuccess(UserQuotaBean1 userQuotaBean) {
                // The caller's reward is attached to the balance so the listener receives both in
                // one object. For example, fetchUserBalance(30) delivers a bean whose reward is
                // 30. A null response reaches the listener unchanged.
                if (userQuotaBean != null) {
                    userQuotaBean.reward = reward;
                }
                if (listener != null) {
                    listener.onUserBalance(userQuotaBean);
                }
            }

            @Override
            public void onError(ApiException error) {
            }

        });
    }

    /**
     * 兑换活跃量
     *
     * @param taskId 兑换类型
     */
    public MutableLiveData<ExchangeActionBean> exchangeActive(int taskId) {
        MutableLiveData<ExchangeActionBean> exchangeBean = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // taskId is sent under "type". It is then copied back onto the response as taskId, so
            // the observer knows which exchange the result answers.
            jsonObject.put("type", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BodyRequest request = ApiClient.post("https://mall-service.example/v10mogul/exchangeUserActive");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.setBody(jsonObject.toString());
        request.execute(new ResultCallback<ExchangeActionBean>() {
            @Override
            public void onSuccess(ExchangeActionBean exchangeActionBean) {

                exchangeActionBean.taskId = taskId;
                exchangeBean.postValue(exchangeActionBean);
            }

            // No value is posted on failure, so observers of the returned LiveData are never
            // notified.
            @Override
            public void onError(ApiException error) {
            }

        });
        return exchangeBean;
    }


    /**
     * 获取奖励
     */
    public void fetchReward() {
        // The POST is sent with no body set; the response goes to onReward.
        BodyRequest getRewardRequest = ApiClient.post("https://mall-service.example/v10mogul/getReward");
        getRewardRequest.setCacheMode(CacheMode.NO_CACHE);
        getRewardRequest.execute(new ResultCallback<GetRewardBean>() {
            @Override
            public void onSuccess(GetRewardBean getRewardBean) {
                if (listener != null) {
                    listener.onReward(getRewardBean);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }


    /**
     * 兑换红包
     *
     * @param rewardCount    默认红包
     * @param baseAmount     活跃值
     * @param exchangeAmount 兑换的红包
     */
    public void report(int rewardCount, int baseAmount, int exchangeAmount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // rewardCount is sent as "default", baseAmount as "active" and exchangeAmount as
            // "coupon". These are the same keys as reportDouble, but they go to the plain report
            // endpoint.
            jsonObject.put("default", rewardCount);
            jsonObject.put("active", baseAmount);
            jsonObject.put("coupon", exchangeAmount);
            // As in reportDouble, a JSONException here skips sending altogether.
            BodyRequest request = ApiClient.post("https://app-api.example/app/v1/circle/report");
            request.setBody(jsonObject.toString());
            request.setCacheMode(CacheMode.NO_CACHE);
            request.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String o) {

                    // baseAmount picks the analytics event: 0 logs the low-tier success, and any
                    // other value logs the high-tier one.
                    if (baseAmount == 0) {
                        // 低等
                        EventStatistics.log(AppContextProvider.get(), "video_low_receive_reward_success",
                                "video_low_receive_reward_success");
                    } else {

                        // 高等
                        EventStatistics.log(AppContextProvider.get(), "video_high_receive_reward_success",
                                "video_high_receive_reward_success");

                    }
                    if (listener != null) {
                        listener.onReportSuccess(o);

                    }
                }

                @Override
                public void onError(ApiException error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取列表数据
     *
     * @param groupName group_name
     * @return {@link TasksListBean}
     */
    public MutableLiveData<TasksListBean> fetchTaskList(String groupName) {

        MutableLiveData<TasksListBean> tasksListBean = new MutableLiveData<>();


        CallbackRequest request = ApiClient.get("https://mission-service.example/xtasks/task/list");
        request.setCacheMode(CacheMode.NO_CACHE);
        // The caller's group_name and the app name from AppInfo scope the returned task list.
        request.addParam("group_name", groupName);
        request.addParam("app_name", AppInfo.getAppName());
        request.execute(new ResultCallback<TasksListBean>() {
            @Override
            public void onSuccess(TasksListBean o) {
                tasksListBean.postValue(o);
            }

            @Override
            public void onError(ApiException error) {
                // Null on failure, so observers must null-check before reading the list.
                tasksListBean.postValue(null);
            }
        });
        return tasksListBean;
    }

    /**
     * 领取奖励
     *
     * @param id 任务id
     */
    public void receiveReward(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The task id is posted under "id", and the parsed result is handed to onReceiveReward.
        BodyRequest request = ApiClient.post("https://mall-service.example/v10mogul/receive");
        request.setBody(jsonObject.toString());
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<GetRewardBean1>() {
            @Override
            public void onSuccess(GetRewardBean1 o) {
                if (listener != null) {
                    listener.onReceiveReward(o);

                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * These counters are static, so every RewardRepository instance shares them and they persist
     * between calls. updateDelay paces the addScore that follows a shown updateTask, and
     * retryDelay paces retries after a 201 error.
     */
    public static int updateDelay = 0;
    public static int retryDelay = 0;

    /**
     * 添加金币
     *
     * @param id 任务id
     */
    public void addScore(int id) {
        // If building the JSON throws, value keeps its initial content and the request is still
        // sent.
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            value = jsonObject.toString();

        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request = ApiClient.post("https://mission-service.example/xtasks/score/add");
        // Caching is turned off both through setEnableCache and through NO_CACHE below.
        request.setEnableCache(false);
        request.setBody(value);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<ScoreAddBean>() {
            @Override
            public void onSuccess(ScoreAddBean scoreAddBean) {

                if (listener != null) {
                    listener.onScoreAdded(scoreAddBean);
                }
            }

            @Override
            public void onError(ApiException error) {

                // 返回 201 时按递增的延时重试
                if (error != null && error.getCode() == 201) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    // The delay grows by 50 ms on each 201 error and wraps around. From 0 it goes
                    // 50, 100 and so on up to 500; the next step, 550, exceeds 500 and resets to
                    // 0. So the eleventh retry fires immediately and the cycle starts again.
                    setRetryDelay(getRetryDelay() + 50);
                    if (getRetryDelay() > 500) {
                        setRetryDelay(0);
                    }
                    // "time" records the delay, but handleMessage reads only "id".
                    bundle.putInt("time", getRetryDelay());
                    // obtainMessage binds the message to messageHandler, and what 100 routes it
                    // back into addScore(id).
                    Message message = messageHandler.obtainMessage();
                    message.what = 100;
                    message.setData(bundle);
                    messageHandler.sendMessageDelayed(message, getRetryDelay());
                }

            }

        });
    }

    /**
     * 获取宝箱数据
     */
    public void initBox() {
        // The box data goes to onBoxInit; errors are ignored.
        CallbackRequest request = ApiClient.get("https://quiz-service.example/new/v1/init");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<BoxInitBean>() {
            @Override
            public void onSuccess(BoxInitBean boxInitBean) {

                if (listener != null) {
                    listener.onBoxInit(boxInitBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 更新任务状态
     *
     * @param id       具体的id
     * @param isAppend is_append
     * @param show     为 true 时完成后延时添加金币
     */
    public void updateTask(int id, int isAppend, boolean show) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("is_append", isAppend);
            value = jsonObject.toString();

        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request = ApiClient.post("https://mission-service.example/xtasks/task/update");
        request.setEnableCache(false);
        request.setBody(value);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<Object>() {
            @Override
            public void onCompleteOk() {
                super.onCompleteOk();

                // The follow-up score is tied to onCompleteOk rather than onSuccess. When show is
                // false, nothing further happens.
                if (show) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    // This uses the same 50 ms step and wrap at 500 as the retry counter, but on
                    // updateDelay, so task updates and score retries keep separate backoffs. For
                    // example, the third shown update since the counter last wrapped waits 150 ms
                    // before calling addScore.
                    setUpdateDelay(getUpdateDelay() + 50);
                    if (getUpdateDelay() > 500) {
                        setUpdateDelay(0);

                    }
                    bundle.putInt("time", getUpdateDelay());
                    Message message = messageHandler.obtainMessage();
                    message.what = 100;
                    message.setData(bundle);
                    messageHandler.sendMessageDelayed(message, getUpdateDelay());

                }
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * The Handler uses the Looper of the thread that constructs this object, so that thread must
     * have a Looper, and the delayed addScore calls run on it. Message 100 is the only one acted
     * on: it reads the task id from the bundle and calls addScore.
     */
    public Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100:
                    Bundle data = msg.getData();

                    if (data == null) {
                        return;
                    }
                    int id = data.getInt("id");
                    addScore(id);
                default:
                    break;
            }
        }
    };

    public static int getUpdateDelay() {
        return updateDelay;
    }

    /**
     * Each setter returns the stored value, so one call can both assign the delay and read it
     * back.
     */
    public static int setUpdateDelay(int delay) {
        updateDelay = delay;
        return updateDelay;
    }

    public static int getRetryDelay() {
        return retryDelay;
    }

    public static int setRetryDelay(int delay) {
        retryDelay = delay;
        return retryDelay;
    }


    /**
     * 积分兑换
     *
     * @param dataList 广告列表
     * @return 兑换结果
     */
    public MutableLiveData<IntegralPriceListDto> convertIntegral(List<DnIntegralNativeAd> dataList) {
        MutableLiveData<IntegralPriceListDto> dataMutableLiveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {

            // The package name, a fixed location of 1 and the currency "coupon" are sent along
            // with the ad list.
            jsonObject.put("pkg", AppInfo.getAppName());
            jsonObject.put("location", 1);
            jsonObject.put("currency", "coupon");
            JSONArray list = new JSONArray();
            // A null list still sends an empty "list" array. Each ad adds its source request id as
            // req_id and its price as ecpm.
            if (dataList != null) {
                for (DnIntegralNativeAd data : dataList) {
                    JSONObject item = new JSONObject();
                    item.put("req_id", data.getSourceRequestId());
                    item.put("ecpm", data.getPrice());
                    list.put(item);
                }
            }
            jsonObject.put("list", list);
        } catch (Exception e) {
            // Any exception while building the body, including one from an ad getter, leaves it
            // partly built, and it is still sent.
            e.printStackTrace();
        }


        BodyRequest request = ApiClient.post("https://app-api.example/app/v2/wall/app/integral/conversion");

        request.setCacheMode(CacheMode.NO_CACHE);
        request.setBody(jsonObject.toString());
        request.execute(new ResultCallback<IntegralPriceListDto>() {
            @Override
            public void onSuccess(IntegralPriceListDto priceList) {

                dataMutableLiveData.postValue(priceList);
            }

            @Override

            public void onError(ApiException error) {
                // Null on failure, so observers must null-check before using the price list.
                dataMutableLiveData.postValue(null);
            }
        });
        return dataMutableLiveData;
    }
}
