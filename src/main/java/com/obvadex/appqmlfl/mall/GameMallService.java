/*
 * Wraps the mall's HTTP endpoints for claiming and reading rewards, the game list, the red-package
 * configuration and the user balance. Each of these makes one ApiClient request and hands the
 * decoded result back through a MutableLiveData. Every method except loadGames builds a new
 * LiveData, starts the request and returns the LiveData at once, so the value arrives later and
 * callers must observe it rather than read it immediately. No state is kept between calls, so the
 * requests are independent and can be made in any order.
 */
package com.obvadex.appqmlfl.mall;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.util.UrlConfig;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.mall.bean.GameTitleBean;
import com.zalsabex.mall.bean.GetRewardBean;
import com.zalsabex.mall.bean.UserQuotaBean1;
import com.zalsabex.mall.bean.YyRedPackageDto;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏商城数据
 */
public class GameMallService extends BaseModel {

    /**
     * 领取奖励
     *
     * @param id 领取的id
     */
    public MutableLiveData<GetRewardBean> receiveReward(int id) {
        MutableLiveData<GetRewardBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // With a literal key and an int value this put does not fail in practice; if it threw,
            // the trace is printed and an empty JSON object is still sent.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON {"id": id}; for example receiveReward(7) posts {"id":7}.
        ApiClient.post("https://mall-api.example/v10mogul/receive")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean result) {
                        // setValue must run on the main thread, so this relies on ResultCallback
                        // delivering onSuccess there, while loadYyRedPackage uses postValue
                        // instead.
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }

    /**
     * 游戏数据，先读缓存再请求网络
     */
    public void loadGames(){
        // Hits the same endpoint as loadGameTitles but stores the response under the cache key
        // mall_game_title with CACHEANDREMOTEDISTINCT instead of NO_CACHE, and returns nothing to
        // the caller.
        ApiClient.post("https://mall-api.example/v10mogul/getGames")
                .cacheKey("mall_game_title")
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(new ResultCallback<List<GameTitleBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<GameTitleBean.DataBean> result) {
                        new GameTitleBean().setData(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 获取游戏
     */
    public MutableLiveData<GameTitleBean> loadGameTitles() {
        MutableLiveData<GameTitleBean> liveData = new MutableLiveData<>();
        ApiClient.post("https://mall-api.example/v10mogul/getGames")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<List<GameTitleBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<GameTitleBean.DataBean> result) {
                        // A null list becomes a null bean rather than a bean with empty data, and
                        // onError below also publishes null, so null is the single signal
                        // observers get for having no games.
                        if (result != null) {
                            GameTitleBean bean = new GameTitleBean();
                            bean.setData(result);
                            liveData.setValue(bean);
                        } else {
                            liveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        liveData.setValue(null);
                    }
                });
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
     * 获取红包配置
     */
    public MutableLiveData<YyRedPackageDto> loadYyRedPackage() {
        MutableLiveData<YyRedPackageDto> liveData = new MutableLiveData<>();
        // The common parameters from UrlConfig are concatenated directly onto the path string
        // before the GET is built.
        ApiClient.get("https://rule-config.example/rule/v1/calculate/qmlfl-yypackageconfig-prod"
                        + UrlConfig.getCommonParams())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<YyRedPackageDto>() {
                    @Override
                    public void onSuccess(YyRedPackageDto result) {
                        // postValue, unlike the setValue calls elsewhere in this class, may be
                        // called from any thread; it hands the value to the main thread, and if
                        // several values are posted before that runs, only the last is delivered.
                        liveData.postValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }
                });
        return liveData;
    }

    /**
     * 获取用户余额
     * @param reward 写入结果的奖励
     * @param status 写入结果的状态
     */
    public MutableLiveData<UserQuotaBean1> loadUserBalance(int reward,int status){
        MutableLiveData<UserQuotaBean1> liveData = new MutableLiveData<>();
        ApiClient.get("https://mall-api.example/v10mogul/getUserBalance")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<UserQuotaBean1>() {
                    @Override
                    public void onSuccess(UserQuotaBean1 result) {
                        // The caller's reward and status are written onto the response before it
                        // is published, so observers get them together with the balance; for
                        // example loadUserBalance(50, 1) yields a result whose reward is 50 and
                        // status is 1, while a null response is published as null untouched.
                        if (result!=null){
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


}
