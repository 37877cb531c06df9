/*
 * Fetches the user's withdraw log records over HTTP with caching off and exposes them as LiveData,
 * posting the list on success and null on error.
 */
package com.obvadex.appqmlfl.withdraw;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.withdrawal.bean.RecordBean;

import java.util.List;

public class RecordsViewModel extends BaseModel {

   public RecordsViewModel() {
      super();
   }

   public MutableLiveData<List<RecordBean>> getRecords() {
      // Each call creates a new LiveData and a new request; the LiveData is returned empty and
      // filled later through postValue, which works from the callback's thread.
      final MutableLiveData<List<RecordBean>> liveData = new MutableLiveData<>();
      CallbackRequest<List<RecordBean>> request = ApiClient
          .get("https://api.wallet.example/app/v2/wallet/withdraw/logs");
      request.cacheMode(CacheMode.NO_CACHE);
      request.execute(new ResultCallback<List<RecordBean>>() {
         @Override
         public void onSuccess(List<RecordBean> data) {
            liveData.postValue(data);
         }

         @Override
         public void onError(ApiException errorResponse) {
            liveData.postValue(null);
         }
      });
      return liveData;
   }
}
