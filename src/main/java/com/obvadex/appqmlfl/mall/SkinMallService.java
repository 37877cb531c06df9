/*
 * Backs the skin mall screens: it lists a game's skins page by page, likes and exchanges skins,
 * reads panic-buy and notification data, and makes the shared reward and balance calls. Each
 * request method calls one endpoint through ApiClient and returns a new MutableLiveData straight
 * away, which the ResultCallback later fills with setValue. buildSkinBody is the only synchronous
 * helper: it builds a JSON string locally, and exchangeSkin sends whatever string it receives
 * unchanged as its body. No fields are shared, so the calls are independent of one another.
 */
package com.obvadex.appqmlfl.mall;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.mall.bean.ExchangeResultBean;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.GetRewardBean;
import com.zalsabex.mall.bean.LikeBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean1;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 皮肤商城数据接口
 */
public class SkinMallService extends BaseModel {

    /**
     * 按游戏获取皮肤数据
     */
    public MutableLiveData<List<GameSkinListBean.DataBean>> loadSkinsByGame(int by, String content, int skip, int take) {
        MutableLiveData<List<GameSkinListBean.DataBean>> liveData = new MutableLiveData<>();
        // Building and sending sit in one try: if building the JSON throws, the message is logged,
        // no request is made and the LiveData is returned without ever receiving a value.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("by", by);
            // JSONObject.put with a null value removes the key, so a null content is absent from
            // the body; for example by 1, content null, skip 20 and take 10 send
            // {"by":1,"skip":20,"take":10}.
            jsonObject.put("content", content);
            jsonObject.put("skip", skip);
            jsonObject.put("take", take);
            ApiClient.post("https://mall-api.example/v10mogul/v3/getSkinsByGame")
                    .upJson(jsonObject.toString())
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new ResultCallback<List<GameSkinListBean.DataBean>>() {
                        @Override
                        public void onSuccess(List<GameSkinListBean.DataBean> result) {
                            liveData.setValue(result);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors publish null, the same value a null success result would
                            // give.
                            liveData.setValue(null);
                        }
                    });
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        return liveData;
    }

    /**
     * 获取奖励
     */
    public MutableLiveData<GetRewardBean> loadReward() {
        MutableLiveData<GetRewardBean> liveData = new MutableLiveData<>();
        ApiClient.post("https://mall-api.example/v10mogul/getReward")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }

    /**
     * 获取抢购信息
     */
    public MutableLiveData<PanicBuyBean> loadPanicBuy() {
        MutableLiveData<PanicBuyBean> liveData = new MutableLiveData<>();
        ApiClient.get("https://mall-api.example/v10mogul/panicbuy")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<PanicBuyBean>() {
                    @Override
                    public void onSuccess(PanicBuyBean result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure publishes null, so observers must handle null as having no
                        // panic-buy data.
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    /**
     * 获取用户余额
     *
     * @param reward 写入结果的奖励
     * @param status 写入结果的状态
     */
    public MutableLiveData<UserQuotaBean1> loadUserBalance(int reward, int status) {
        MutableLiveData<UserQuotaBean1> liveData = new MutableLiveData<>();
        ApiClient.get("https://mall-api.example/v10mogul/getUserBalance")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<UserQuotaBean1>() {
                    @Override
                    public void onSuccess(UserQuotaBean1 result) {
                        // The caller's reward and status are stamped onto a non-null response
                        // before publishing, so the observer gets them with the balance; a null
                        // response is published unchanged.
                        if (result != null) {
                            result.status = status;
                            result.reward = reward;
                        }
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }

    /**
     * 点赞
     *
     * @param skinId 皮肤id
     */
    public MutableLiveData<LikeBean> likeSkin(int skinId) {
        MutableLiveData<LikeBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is {"skinId": skinId}; for example likeSkin(12) posts {"skinId":12}.
            jsonObject.put("skinId", skinId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://mall-api.example/v10mogul/like")
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .execute(new ResultCallback<LikeBean>() {
                    @Override
                    public void onSuccess(LikeBean result) {
                        // Failures leave this LiveData unset, unlike loadPanicBuy, which publishes
                        // null.
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }

    /**
     * 兑换皮肤
     *
     * @param body   皮肤信息
     * @param reward 写入结果的奖励
     */
    public MutableLiveData<ExchangeResultBean> exchangeSkin(String body, String reward) {
        MutableLiveData<ExchangeResultBean> liveData = new MutableLiveData<>();
        // The body is sent verbatim, so the caller decides its JSON shape, for example by passing
        // the string from buildSkinBody.
        ApiClient.post("https://mall-api.example/v10mogul/v3/exchangeSkin")
                .upJson(body)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<ExchangeResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(ExchangeResultBean result) {
                        // The caller's reward string is attached to the result before publishing,
                        // so it reaches the screen with the outcome; a null success result
                        // publishes nothing, so null reaches observers only through onError.
                        if (result != null) {
                            result.setReward(reward);
                            liveData.setValue(result);
                        }
                    }
                });
        return liveData;
    }

    /**
     * 领取奖励
     *
     * @param id 领取的id
     */
    public MutableLiveData<GetRewardBean> receiveReward(int id) {
        MutableLiveData<GetRewardBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same {"id": id} body and endpoint as the receiveReward methods in
            // GameMallService and RewardService.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://mall-api.example/v10mogul/receive")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }

    /**
     * 构建body
     *
     * @param skinId 皮肤id
     * @param source 皮肤来源
     */
    public String buildSkinBody(int skinId, int source) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For example skinId 5 and source 2 give {"skinId":5,"source":2}; the keys are
            // literals and the values ints, so the catch only covers the declared exception and
            // the result is at worst {}.
            jsonObject.put("skinId", skinId);
            jsonObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 获取通知列表
     */
    public MutableLiveData<List<String>> loadNotifyList(String game) {
        MutableLiveData<List<String>> liveData = new MutableLiveData<>();
        // type is always sent as the string "2", and game is added as a second query parameter
        // alongside it.
        ApiClient.get("https://mall-api.example/v10mogul/notify")
                .params("type", String.valueOf(2))
                .params("game", game)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors publish null, so observers must handle null as well as a list.
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }
}
