/*
 * Wraps the task, score, balance, ad config and activity endpoints as asynchronous requests with
 * caching turned off. Most methods create a fresh MutableLiveData, start the request and return
 * the LiveData at once, before any response arrives. Callbacks deliver through postValue, so they
 * may run on any thread. Several callbacks copy the caller's arguments onto the result so an
 * observer can match a response to its call. onError is empty everywhere except in loadTaskList,
 * which posts null.
 */
package com.obvadex.appqmlfl.task;

import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.module.task.dto.AutoDataDto;
import com.zalsabex.module.task.dto.DetectBean;
import com.zalsabex.module.task.dto.ExchangeActionBean;
import com.zalsabex.module.task.dto.QueryBean;
import com.zalsabex.module.task.dto.ScoreAddBean;
import com.zalsabex.module.task.dto.TasksListBean;
import com.zalsabex.module.task.dto.ThirdAdConfigBean;
import com.zalsabex.module.task.dto.UserQuotaBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRepository extends BaseModel {

    public MutableLiveData<TasksListBean> loadTaskList(String group) {
        // A new LiveData per call means observers see only this request's outcome, and nothing is
        // shared between calls.
        MutableLiveData<TasksListBean> liveData = new MutableLiveData<>();
        CallbackRequest callbackRequest = ApiClient.get("https://api-a.example/xtasks/task/list");
        callbackRequest.cacheMode(CacheMode.NO_CACHE);
        callbackRequest.params("group_name", group);
        callbackRequest.params("app_name", AppInfo.getAppName());
        callbackRequest.execute(new ResultCallback<TasksListBean>() {
            @Override
            public void onSuccess(TasksListBean bean) {
                // The requested group is stamped onto the result so observers of several lists can
                // tell which group a response belongs to.
                bean.setType(group);
                liveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                // Null marks a failure, so observers must null-check before reading the list.
                liveData.postValue(null);
            }
        });

        return liveData;
    }

    /**
     * 增加积分
     *
     * @param id id
     * @return mutableLiveData
     */
    public MutableLiveData<ScoreAddBean> requestScoreAdd(int id, int isAppend) {
        MutableLiveData<ScoreAddBean> liveData = new MutableLiveData<>();
        // Starts empty so that if building the JSON throws, the request still goes out with an
        // empty body instead of aborting.
        String json = "";
        try {
            JSONObject object = new JSONObject();
            // Only id goes into the body, while isAppend is not sent and is just copied onto the
            // result on success.
            object.put("id", id);
            json = object.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest bodyRequest = ApiClient.post("https://api-a.example/xtasks/score/add");
        bodyRequest.upJson(json);
        bodyRequest.cacheMode(CacheMode.NO_CACHE);
        bodyRequest.execute(new ResultCallback<ScoreAddBean>() {
            @Override
            public void onSuccess(ScoreAddBean bean) {
                // The caller's id and isAppend are copied onto the response so observers can match
                // it to the task that earned the score.
                bean.setId(id);
                bean.setIs_append(isAppend);
                liveData.postValue(bean);
            }

            // On failure nothing is posted, so the LiveData stays without a value and observers
            // are never called.
            @Override
            public void onError(ApiException e) {
            }
        });
        return liveData;
    }

    /**
     * 查询积分
     */
    public MutableLiveData<QueryBean> queryScore() {
        MutableLiveData<QueryBean> liveData = new MutableLiveData<>();
        CallbackRequest callbackRequest = ApiClient.get("https://api-a.example/xtasks/score/query");
        callbackRequest.cacheMode(CacheMode.NO_CACHE);
        callbackRequest.execute(new ResultCallback<QueryBean>() {
            @Override
            public void onSuccess(QueryBean bean) {
                // The result is posted as received, and with an empty onError a failed query
                // leaves observers with no value.
                liveData.postValue(bean);

            }

            @Override
            public void onError(ApiException e) {

            }
        });
        return liveData;
    }

    /**
     * 查询用户余额
     *
     * @return the result
     */
    public MutableLiveData<UserQuotaBean> getUserQuota() {
        MutableLiveData<UserQuotaBean> liveData = new MutableLiveData<>();
        // Balance comes from a different host than the task endpoints and takes no query
        // parameters.
        CallbackRequest callbackRequest = ApiClient.get("https://api-b.example/v10mogul/getUserBalance");
        callbackRequest.cacheMode(CacheMode.NO_CACHE);
        callbackRequest.execute(new ResultCallback<UserQuotaBean>() {
            @Override
            public void onSuccess(UserQuotaBean bean) {
                liveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        return liveData;
    }

    public MutableLiveData<List<ThirdAdConfigBean>> getThirdAdConfigs() {
        MutableLiveData<List<ThirdAdConfigBean>> liveData = new MutableLiveData<>();
        CallbackRequest callbackRequest = ApiClient.get("https://api-c.example/app/v2/third/resource/config/all");
        callbackRequest.cacheMode(CacheMode.NO_CACHE);
        callbackRequest.execute(new ResultCallback<List<ThirdAdConfigBean>>() {
            @Override
            public void onSuccess(List<ThirdAdConfigBean> list) {
                // The parsed list is posted whole, so an empty list reaches observers unchanged.
                liveData.postValue(list);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
        return liveData;
    }


    /**
     * 任务状态更新
     *
     * @param id        id
     * @param isAppend 状态
     * @return 返回结果
     */
    public MutableLiveData<String> updateTaskStatus(int id, int isAppend) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Unlike requestScoreAdd, both id and is_append go into the body here.
            object.put("is_append", isAppend);
            json = object.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BodyRequest bodyRequest = ApiClient.post("https://api-a.example/xtasks/task/update");
        bodyRequest.upJson(json);
        bodyRequest.cacheMode(CacheMode.NO_CACHE);
        // The type is Object because the response body is never read.
        bodyRequest.execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // Posting happens in onCompleteOk rather than onSuccess, and the value is a fixed
                // string, so observers learn only that the update completed, not what the server
                // returned.
                liveData.postValue("更新任务");

            }
        });

        return liveData;
    }


    /**
     * 自动任务状态更新
     *
     * @param id id
     * @return 自动任务更新
     */
    public MutableLiveData<AutoDataDto> updateAutoData(int id, int isAppend) {
        MutableLiveData<AutoDataDto> liveData = new MutableLiveData<>();
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("is_append", isAppend);
            json = object.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Uses the same endpoint and body as updateTaskStatus, and only the value delivered to
        // observers differs.
        BodyRequest bodyRequest = ApiClient.post("https://api-a.example/xtasks/task/update");
        bodyRequest.upJson(json);
        bodyRequest.cacheMode(CacheMode.NO_CACHE);
        bodyRequest.execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // A fresh AutoDataDto carries back only the id, so observers can tell which
                // automatic task finished, while is_append is not returned.
                AutoDataDto autoDataDto = new AutoDataDto();
                autoDataDto.id = id;
                liveData.postValue(autoDataDto);

            }
        });
        return liveData;
    }


    /**
     * 绑定微信号
     */
    public void bindWeChat() {
        // No request is made here; the call goes to the login service path through the router with
        // this repository passed along.
        ARouteHelper.routeAccessServiceForResult("/service/login", "weChatBind", this);
    }



    /**
     * 检测活动状态
     * @param type 类型
     */
    public MutableLiveData<DetectBean> detectActive(int type) {
        MutableLiveData<DetectBean> liveData = new MutableLiveData<>();
        CallbackRequest request = ApiClient.get("https://api-b.example/v10mogul/active/detect");
        request.cacheMode(CacheMode.NO_CACHE);
        // The int type is sent as a string query parameter, so 3 becomes "3".
        request.params("type", String.valueOf(type));
        request.execute(new ResultCallback<DetectBean>() {
            @Override
            public void onSuccess(DetectBean bean) {
                // The type is written back so observers handling several detect calls know which
                // one answered.
                bean.setType(type);
                liveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
        return liveData;
    }


    /**
     * 兑换用户活跃
     * @param type 类型
     */
    public MutableLiveData<ExchangeActionBean> exchangeAction(int type) {

        MutableLiveData<ExchangeActionBean> liveData = new MutableLiveData<>();
        // The object is created outside the try, so if put throws, an empty JSON object is still
        // sent.
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BodyRequest bodyRequest = ApiClient.post("https://api-b.example/v10mogul/exchangeUserActive");
        bodyRequest.cacheMode(CacheMode.NO_CACHE);
        bodyRequest.upJson(params.toString());
        bodyRequest.execute(new ResultCallback<ExchangeActionBean>() {
            @Override
            public void onSuccess(ExchangeActionBean bean) {
                // The request type is stored in taskId so the result can be matched to the
                // exchange type that produced it.
                bean.taskId = type;
                liveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
        return liveData;
    }
}
