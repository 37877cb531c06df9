/*
 * Exposes three reward calls: claiming a reward by id, fetching the reward info and fetching the
 * user balance. Each makes one request through ApiClient and returns a new MutableLiveData that
 * the callback fills later. The endpoints and result handling match the methods of the same names
 * in GameMallService, and the class keeps no state, so the calls can be made in any order.
 */
package com.obvadex.appqmlfl.mall;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.mall.bean.GetRewardBean;
import com.zalsabex.mall.bean.UserQuotaBean1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励接口
 */
public class RewardService extends BaseModel {

    /**
     * 领取奖励
     *
     * @param id 领取的id
     */
    public MutableLiveData<GetRewardBean> receiveReward(int id) {
        MutableLiveData<GetRewardBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is {"id": id}; for example receiveReward(3) posts {"id":3}.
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
                        // Only success updates the LiveData; on failure it is left without a
                        // value.
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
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
                        // setValue needs the main thread, so this depends on the callback arriving
                        // there.
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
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
                        if (result!=null){
                            // The caller-supplied reward and status overwrite those fields on the
                            // response, so observers receive them with the balance, and null
                            // responses pass through as null.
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
