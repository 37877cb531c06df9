/*
 * Repository for task, score, wallet and ad-conversion calls to the tasks, commerce and wallet
 * services. Each public method creates a new MutableLiveData, fires one request with caching off,
 * and returns the LiveData at once. The callback later fills it through postValue, so the value
 * reaches observers on the main thread. Most methods post null on error, so observers must treat
 * null as failure; the task-update methods and reportDiamond post nothing on error. Request bodies
 * are JSON built with org.json.
 */
package com.obvadex.appqmlfl.sign;

import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.ads.mediation.v2.integral.DnIntegralNativeAd;
import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.integral.app.bean.IntegralPriceListDto;
import com.obvadex.mine.bean.AutoDataBean;
import com.obvadex.mine.bean.DiamondDto;
import com.obvadex.mine.bean.MineCnBean;
import com.obvadex.mine.bean.QueryBean;
import com.obvadex.mine.bean.ScoreAddBean;
import com.obvadex.mine.bean.TasksListBean;
import com.obvadex.mine.bean.ThirdAdConfigBean;
import com.obvadex.mine.bean.UpdateSuccBean;
import com.obvadex.mine.bean.WCBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskRepository extends BaseModel {

    /**
     * 请求获取task.
     */
    public MutableLiveData<TasksListBean> getTasks(String groupName) {
        // A new instance for each call, so observers of an earlier call never see this result.
        MutableLiveData<TasksListBean> result = new MutableLiveData<>();
        CallbackRequest request;
        request = ApiClient.get("https://tasks.api.example/xtasks/task/list");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.addParam("group_name", groupName);
        request.addParam("app_name", AppInfo.getPackageName());
        request.execute(new ResultCallback<TasksListBean>() {
            @Override
            public void onSuccess(TasksListBean tasksListBean) {
                //区别请求了那个类型的task
                tasksListBean.setType(groupName);
                // postValue hands the value to the main thread. If two values are posted before it
                // runs, observers see only the latest.
                result.postValue(tasksListBean);
            }

            @Override
            public void onError(ApiException e) {
                // null is the only failure signal; the error code and message are dropped.
                result.postValue(null);
            }
        });
        return result;
    }


    /**
     * 绑定微信.
     */
    public void openWeChatBind() {
        // Passes this repository as the only argument to the weChatBind method behind the login
        // service route. Nothing is returned here.
        ARouteHelper.routeAccessServiceForResult(
                "/service/login",
                "weChatBind",
                new Object[]{TaskRepository.this});
    }


    /**
     * 请求查询积分接口.
     */
    public MutableLiveData<QueryBean> getScoreQuery() {
        MutableLiveData<QueryBean> result = new MutableLiveData<>();
        CallbackRequest request;
        request = ApiClient.get("https://tasks.api.example/xtasks/score/query");
        request.setCacheMode(CacheMode.NO_CACHE);
        // Same pattern as getTasks but with no parameters: the parsed QueryBean on success, null
        // on error.
        request.execute(new ResultCallback<QueryBean>() {
            @Override
            public void onSuccess(QueryBean queryBean) {
                result.postValue(queryBean);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }
        });
        return result;
    }


    /**
     * 获取用户活跃数据.
     */
    public MutableLiveData<Integer> getActiveUser() {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        CallbackRequest request;
        // Same pattern against the commerce service, delivering the bare Integer body.
        request = ApiClient.get("https://commerce.api.example/v10mogul/getUserActive");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                result.postValue(integer);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }
        });
        return result;
    }


    /**
     * 三方广告配置.
     */
    public MutableLiveData<List<ThirdAdConfigBean>> getThirdAdConfigs() {
        MutableLiveData<List<ThirdAdConfigBean>> result = new MutableLiveData<>();
        CallbackRequest request;
        // Fetches every third-party ad config in one list, or null on failure.
        request = ApiClient.get("https://wallet.api.example/app/v2/third/resource/config/all");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<List<ThirdAdConfigBean>>() {
            @Override
            public void onSuccess(List<ThirdAdConfigBean> configBeans) {
                result.postValue(configBeans);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }
        });
        return result;
    }


    /**
     * 查询钱包货币.
     */
    public MutableLiveData<WCBean> getWalletCurrency() {
        MutableLiveData<WCBean> result = new MutableLiveData<>();
        CallbackRequest request;
        // Fetches wallet currency data as a WCBean, or null on failure.
        request = ApiClient.get("https://wallet.api.example/app/v2/wallet/currency");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<WCBean>() {
            @Override
            public void onSuccess(WCBean wcBean) {
                result.postValue(wcBean);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * 新的增加积分接口.
     */
    public MutableLiveData<ScoreAddBean> addScore(int id, int isAppend) {
        MutableLiveData<ScoreAddBean> result = new MutableLiveData<>();
        // Starts empty, so if building the JSON fails the request is still sent, with an empty
        // body.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Only id goes into the body; isAppend never reaches the server here.
            jsonObject.put("id", id);
            json = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://tasks.api.example/xtasks/score/add");
        request.setBody(json);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<ScoreAddBean>() {
            @Override
            public void onSuccess(ScoreAddBean scoreAddBean) {
                // The response is tagged locally with the caller's id and isAppend and with type
                // 0. addScoreWithReward sets type 1, so observers of either call can tell them
                // apart.
                scoreAddBean.setId(id);
                scoreAddBean.setIs_append(isAppend);
                scoreAddBean.setType(0);
                result.postValue(scoreAddBean);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }

            @Override
            public void onCompleteOk() {
                // Adds nothing beyond the parent's completion handling.
                super.onCompleteOk();

            }
        });
        return result;
    }

    /**
     * 更新任务状态.
     */
    public MutableLiveData<String> updateTaskStatus(int id, int status) {
        MutableLiveData<String> result = new MutableLiveData<>();
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // The status argument is sent under the key is_append.
            jsonObject.put("is_append", status);
            json = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://tasks.api.example/xtasks/task/update");
        request.setBody(json);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object dataBean) {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // The posted text carries no data; it only marks that the update request
                // completed.
                result.postValue("更新任务");
            }
        });
        return result;
    }

    /**
     * 更新任务状态.
     */
    public MutableLiveData<AutoDataBean> updateTaskAuto(int id, int num, int isAppend) {
        MutableLiveData<AutoDataBean> result = new MutableLiveData<>();
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // num is not sent; it only travels to observers inside the AutoDataBean.
            jsonObject.put("is_append", isAppend);
            json = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://tasks.api.example/xtasks/task/update");
        request.setBody(json);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object dataBean) {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // Built from the arguments, not from the response. For example, id 5 and num 3
                // post an AutoDataBean with id 5 and num 3.
                AutoDataBean autoDataBean = new AutoDataBean();
                autoDataBean.id = id;
                autoDataBean.num = num;
                result.postValue(autoDataBean);
            }
        });
        return result;
    }

    /**
     * 新的增加积分接口.
     */
    public MutableLiveData<ScoreAddBean> addScoreWithReward(int id, int reward,
                                                            int isAppend) {
        MutableLiveData<ScoreAddBean> result = new MutableLiveData<>();
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // As in addScore, the body carries only id; reward and isAppend stay local.
            jsonObject.put("id", id);
            json = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://tasks.api.example/xtasks/score/add");
        request.setBody(json);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<ScoreAddBean>() {
            @Override
            public void onSuccess(ScoreAddBean scoreAddBean) {
                scoreAddBean.setId(id);
                scoreAddBean.setIs_append(isAppend);
                // Type 1 marks a reward grant. Reward is copied from the argument and not read
                // from the server.
                scoreAddBean.setType(1);
                scoreAddBean.setReward(reward);
                result.postValue(scoreAddBean);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
            }
        });
        return result;
    }

    /**
     * 新的更新任务状态接口广告领取.
     */
    public MutableLiveData<UpdateSuccBean> updateTaskReward(int id, int reward,
                                                            int isAppend) {
        MutableLiveData<UpdateSuccBean> result = new MutableLiveData<>();
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("is_append", isAppend);
            json = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://tasks.api.example/xtasks/task/update");
        request.setBody(json);
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object dataBean) {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // Filled only from the arguments: id 7 and reward 20 give an UpdateSuccBean with
                // id 7 and reward 20, whatever the server returned.
                UpdateSuccBean succBean = new UpdateSuccBean();
                succBean.id = id;
                succBean.reward = reward;
                result.postValue(succBean);
            }
        });
        return result;
    }

    public MutableLiveData<DiamondDto> reportDiamond(final int score, final int adType) {
        MutableLiveData<DiamondDto> result = new MutableLiveData<>();
        // Unlike the String-based builders, this object is serialized even if a put throws, so the
        // body holds whichever keys were added.
        JSONObject json = new JSONObject();
        try {
            json.put("score", score);
            json.put("ad_type", adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://wallet.api.example/app/v2/third/event/report");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.setBody(json.toString());
        // The response is read as a String and its content is never used.
        request.execute(new ResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                DiamondDto dto = new DiamondDto();
                // The diamond count echoes the score argument and is labelled with a fixed type
                // text.
                dto.diamond = score;
                dto.type = "钻石";
                result.postValue(dto);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
        return result;
    }

    public MutableLiveData<MineCnBean> getCompletedNumber(String currency) {
        MutableLiveData<MineCnBean> result = new MutableLiveData<>();
        // Posts the completed count for the given currency as a MineCnBean, or null on failure.
        CallbackRequest request = ApiClient.get("https://wallet.api.example/app/v2/wall/app/completed/number");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.addParam("currency", currency);
        request.execute(new ResultCallback<MineCnBean>() {
            @Override
            public void onSuccess(MineCnBean mineCnBean) {
                result.postValue(mineCnBean);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }
        });
        return result;
    }

    public MutableLiveData<IntegralPriceListDto> convertIntegral(List<DnIntegralNativeAd> list) {
        MutableLiveData<IntegralPriceListDto> result = new MutableLiveData<>();
        JSONObject json = new JSONObject();

        try {
            json.put("pkg", AppInfo.getPackageName());
            // location 1 and the coupon currency are fixed for every call.
            json.put("location", 1);
            json.put("currency", "coupon");
            JSONArray jsonArray = new JSONArray();
            // A null list sends an empty list array. Otherwise each ad adds one object holding its
            // source request id and its price as ecpm.
            if (list != null) {
                for (DnIntegralNativeAd ad : list) {
                    JSONObject object = new JSONObject();
                    object.put("req_id", ad.getSourceRequestId());
                    object.put("ecpm", ad.getPrice());
                    jsonArray.put(object);
                }
            }
            json.put("list", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BodyRequest request;
        request = ApiClient.post("https://wallet.api.example/app/v2/wall/app/integral/conversion");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.setBody(json.toString());
        request.execute(new ResultCallback<IntegralPriceListDto>() {
            @Override
            public void onSuccess(IntegralPriceListDto priceListDto) {
                result.postValue(priceListDto);
            }

            @Override
            public void onError(ApiException e) {
                result.postValue(null);
            }
        });
        return result;
    }

}
