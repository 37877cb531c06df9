/*
 * Sends quiz requests to the quiz service and returns each result through a new MutableLiveData
 * created for that call. Each method builds its request, turns caching off, starts the request and
 * returns the LiveData at once. The value arrives later through postValue, so callers must observe
 * the returned object rather than read it immediately. The Boolean methods report true on success
 * and false on an ApiException. fetchHome reports the parsed bean, or null on failure.
 */
package com.obvadex.appqmlfl.reward;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.module.newvideoplus.bean.SkinListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题相关请求
 */
public class AnswerRepository extends BaseModel {

/**
 * 提交答案，获取奖励
 *
 * @param day    天数
 * @param awardId 奖励 id
 */
public MutableLiveData<Boolean> submitAward(int awardId,int day){
    MutableLiveData<Boolean> liveData=new MutableLiveData<>();
    JSONObject jsonObject=new JSONObject();
    try{
        // The awardId argument is sent under the key "id". Note that the first parameter is awardId
        // and the second is day.
        jsonObject.put("id",awardId);
        jsonObject.put("day",day);
    }catch(JSONException e){
        e.printStackTrace();
    }

    BodyRequest request=ApiClient.post("https://quiz-service.example/new/v1/award");
    request.setBody(jsonObject.toString());
    request.setCacheMode(CacheMode.NO_CACHE);
    // Both onCompleteOk and onSuccess post true, so if the callback invokes both, observers may
    // get true twice. Because postValue overwrites a value that has not yet been dispatched, the
    // two posts may also reach observers as one.
    request.execute(new ResultCallback<Object>(){
        @Override
        public void onCompleteOk(){
            super.onCompleteOk();
            liveData.postValue(true);

        }

        @Override
        public void onSuccess(Object o){

            liveData.postValue(true);
        }

        @Override
        public void onError(ApiException error){
            liveData.postValue(false);

        }
    });
    return liveData;
}

/**
 * 获取首页数据
 *
 * @return {@link SkinListBean}
 */
public MutableLiveData<SkinListBean> fetchHome(){

    MutableLiveData<SkinListBean> liveData=new MutableLiveData<>();


    CallbackRequest request=ApiClient.get("https://quiz-service.example/new/v1/home");
    request.setCacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<SkinListBean>(){
        @Override
        public void onSuccess(SkinListBean o){
            liveData.postValue(o);
        }

        @Override
        public void onError(ApiException error){
            // Null stands for failure, so observers must null-check before reading the bean.
            liveData.postValue(null);
        }
    });
    return liveData;
}

/**
 * 提交答题进度
 *
 * @param id  具体的id
 * @param day 天数
 */
public MutableLiveData<Boolean> submitProcess(int id,int day){
    MutableLiveData<Boolean> liveData=new MutableLiveData<>();
    JSONObject jsonObject=new JSONObject();
    try{
        jsonObject.put("id",id);
        jsonObject.put("day",day);
    }catch(JSONException e){
        e.printStackTrace();
    }
    BodyRequest request=ApiClient.post("https://quiz-service.example/new/v1/process");
    request.setBody(jsonObject.toString());
    request.setCacheMode(CacheMode.NO_CACHE);
    // Unlike submitAward, only onSuccess maps to true here; onCompleteOk is left to the base
    // callback.
    request.execute(new ResultCallback<Object>(){
        @Override
        public void onSuccess(Object o){
            liveData.postValue(true);
        }

        @Override
        public void onError(ApiException error){
            liveData.postValue(false);
        }
    });
    return liveData;
}

}
