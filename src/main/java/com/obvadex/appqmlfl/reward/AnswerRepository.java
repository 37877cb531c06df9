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
 * @param awards 奖励 id
 */
public MutableLiveData<Boolean> submitAward(int awards,int day){
    // True is posted from both onCompleteOk and onSuccess, so one successful submit can deliver
    // true twice. Only onError posts false.
    MutableLiveData<Boolean> tasksListBean=new MutableLiveData<>();
    JSONObject jsonObject=new JSONObject();
    try{
        // The awards argument is sent under the key "id". Note that the first parameter is awards
        // and the second is day.
        jsonObject.put("id",awards);
        jsonObject.put("day",day);
    }catch(JSONException e){
        e.printStackTrace();
    }

    BodyRequest request=ApiClient.post("https://quiz-service.example/new/v1/award");
    request.setBody(jsonObject.toString());
    request.setCacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<Object>(){
        @Override
        public void onCompleteOk(){
            super.onCompleteOk();
            tasksListBean.postValue(true);

        }

        @Override
        public void onSuccess(Object o){

            tasksListBean.postValue(true);
        }

        @Override
        public void onError(ApiException error){
            tasksListBean.postValue(false);

        }
    });
    return tasksListBean;
}

/**
 * 获取首页数据
 *
 * @return {@link SkinListBean}
 */
public MutableLiveData<SkinListBean> fetchHome(){

    // The LiveData starts empty and is filled asynchronously. Null is posted on error.
    MutableLiveData<SkinListBean> tasksListBean=new MutableLiveData<>();


    CallbackRequest request=ApiClient.get("https://quiz-service.example/new/v1/home");
    request.setCacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<SkinListBean>(){
        @Override
        public void onSuccess(SkinListBean o){
            tasksListBean.postValue(o);
        }

        @Override
        public void onError(ApiException error){
            tasksListBean.postValue(null);
        }
    });
    return tasksListBean;
}

/**
 * 提交答题进度
 *
 * @param i   具体的id
 * @param day 天数
 */
public MutableLiveData<Boolean> submitProcess(int i,int day){
    // Unlike submitAward, this one posts true only from onSuccess, so each successful call
    // delivers true once.
    MutableLiveData<Boolean> tasksListBean=new MutableLiveData<>();
    JSONObject jsonObject=new JSONObject();
    try{
        // The key "id" carries the first parameter, with the day alongside it.
        jsonObject.put("id",i);
        jsonObject.put("day",day);
    }catch(JSONException e){
        e.printStackTrace();
    }
    BodyRequest request=ApiClient.post("https://quiz-service.example/new/v1/process");
    request.setBody(jsonObject.toString());
    request.setCacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<Object>(){
        @Override
        public void onSuccess(Object o){
            tasksListBean.postValue(true);
        }

        @Override
        public void onError(ApiException error){
            tasksListBean.postValue(false);
        }
    });
    return tasksListBean;
}

}
