/*
 * Sends the wallet's withdraw, currency-conversion, rules and points requests with caching off.
 * Each call returns a fresh LiveData that the request callback fills later through postValue. POST
 * methods build a JSONObject body first, while GET methods add at most query parameters. Most
 * callbacks post the response bean on success and null on error, so observers treat null as
 * failure. preCheckWithdraw instead posts an error bean, and convertCurrency and withdraw may also
 * show a toast.
 */
package com.obvadex.appqmlfl.withdraw;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.ads.mediation.v2.integral.DnIntegralNativeAd;
import com.obvadex.appqmlfl.base.BaseModel;
import com.obvadex.appqmlfl.stats.EventStatistics;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.toast.ToastUtils;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.util.UrlConfig;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.integral.app.bean.IntegralPriceListDto;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.withdrawal.bean.CCBean;
import com.obvadex.withdrawal.bean.CnBean;
import com.obvadex.withdrawal.bean.PreCheckBean;
import com.obvadex.withdrawal.bean.RuleBean;
import com.obvadex.withdrawal.bean.WCBean;
import com.obvadex.withdrawal.bean.WithDrawActBean;
import com.obvadex.withdrawal.bean.WithDrawBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawViewModel extends BaseModel {

  public WithdrawViewModel() {
    super();
  }

  /**
   * 兑换
   */
  public MutableLiveData<CCBean> convertCurrency(final int convertType, String userType) {
    // userType is parsed as a decimal and truncated toward zero, so "12.9" sends ecpm 12; a
    // non-numeric string throws NumberFormatException before any request is made.
    int amount = (int) Double.parseDouble(userType);
    JSONObject jsonObject = new JSONObject();
    try {
      // If put throws, the exception is only printed and the body is sent with whatever fields
      // were set so far.
      jsonObject.put("convert_type", convertType);
      jsonObject.put("ecpm", amount);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    final MutableLiveData<CCBean> liveData = new MutableLiveData<>();
    BodyRequest request = ApiClient.post("https://api.wallet.example/app/v10/v1/active/convert/currency");
    request.jsonBody(jsonObject.toString());
    request.cacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<CCBean>() {
      @Override
      public void onSuccess(CCBean data) {
        // Only types 1 and 2 report a statistics event; other values post the data without
        // reporting.
        if (convertType == 1) {
          EventStatistics.report(AppContextProvider.getContext(),"gold_withdraw_coupon_success","gold_withdraw_coupon_success");
        } else if(convertType == 2){
          EventStatistics.report(AppContextProvider.getContext(),"diamond_withdraw_coupon_success","diamond_withdraw_coupon_success");
        }
        liveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        // Prefixing "" turns a null message into the text "null" instead of failing.
        ToastUtils.show(AppContextProvider.getContext(), "" + errorResponse.getMessage());
        liveData.postValue(null);
      }
    });
    return liveData;
  }

  /**
   * 提现
   */
  public MutableLiveData<WithDrawActBean> withdraw(int id, String currency) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("reward_id", id);
      jsonObject.put("currency", currency);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final MutableLiveData<WithDrawActBean> liveData = new MutableLiveData<>();
    BodyRequest request = ApiClient.post("https://api.wallet.example/app/v2/wallet/withdraw");
    request.jsonBody(jsonObject.toString());
    request.cacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<WithDrawActBean>() {
      @Override
      public void onSuccess(WithDrawActBean data) {
        liveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        // Only codes below 100 show the server message; higher codes end with just the null post.
        if (errorResponse != null && errorResponse.getCode() < 100) {
          ToastUtils.show(AppContextProvider.getContext(), "" + errorResponse.getMessage());
        }
        liveData.postValue(null);
      }
    });
    return liveData;
  }

  /**
   * 提现预检查
   */
  public MutableLiveData<PreCheckBean> preCheckWithdraw(int id, String currency) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("reward_id", id);
      jsonObject.put("currency", currency);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final MutableLiveData<PreCheckBean> liveData = new MutableLiveData<>();
    BodyRequest request = ApiClient.post("https://api.wallet.example/app/v2/wallet/withdraw/pre/check");
    request.jsonBody(jsonObject.toString());
    request.cacheMode(CacheMode.NO_CACHE);
    // The response is taken as a raw String and parsed here into PreCheckBean; if parsing yields
    // null, nothing is posted and observers never receive a value for this call.
    request.execute(new ResultCallback<String>() {
      @Override
      public void onSuccess(String data) {
        PreCheckBean bean = com.obvadex.appqmlfl.util.JsonUtils
            .fromJson(data, PreCheckBean.class);
        if (bean != null) {
          liveData.postValue(bean);
        }
      }

      @Override
      public void onError(ApiException errorResponse) {
        // An error becomes a PreCheckBean carrying the error code and message, so observers get a
        // non-null bean and must check its code.
        PreCheckBean bean = new PreCheckBean();
        bean.setCode(errorResponse.getCode());
        bean.setMsg(errorResponse.getMessage());
        liveData.postValue(bean);
      }
    });
    return liveData;
  }

  public MutableLiveData<WithDrawBean> getWithdrawManage() {
    final MutableLiveData<WithDrawBean> liveData = new MutableLiveData<>();
    CallbackRequest<WithDrawBean> request = ApiClient
        .get("https://api.wallet.example/app/v2/wallet/withdraw/manage");
    request.cacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<WithDrawBean>() {
      @Override
      public void onSuccess(WithDrawBean data) {
        liveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        liveData.postValue(null);
      }
    });
    return liveData;
  }

  /**
   * 获取规则
   */
  public MutableLiveData<RuleBean> getRules() {
    final MutableLiveData<RuleBean> liveData = new MutableLiveData<>();
    CallbackRequest<RuleBean> request = ApiClient
        .get("https://rules.wallet.example/rule/v1/calculate/qmlfl-ruleCopy-prod"
            + UrlConfig.getQueryString(false));
    request.cacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<RuleBean>() {
      @Override
      public void onSuccess(RuleBean data) {
        liveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        liveData.postValue(null);
      }
    });
    return liveData;
  }

  public MutableLiveData<WCBean> getCurrency() {
    final MutableLiveData<WCBean> liveData = new MutableLiveData<>();
    CallbackRequest<WCBean> request = ApiClient
        .get("https://api.wallet.example/app/v2/wallet/currency");
    request.cacheMode(CacheMode.NO_CACHE);
    request.execute(new ResultCallback<WCBean>() {
      @Override
      public void onSuccess(WCBean data) {
        liveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        liveData.postValue(null);
      }
    });
    return liveData;
  }

  /**
   * 兑换积分
   */
  public MutableLiveData<IntegralPriceListDto> convertIntegral(List<DnIntegralNativeAd> list) {
    final MutableLiveData<IntegralPriceListDto> mutableLiveData = new MutableLiveData<>();
    // For two ads the body is pkg, location 1, currency "coupon" and a list of two objects, each
    // with req_id and ecpm; a null list sends an empty list array.
    JSONObject object = new JSONObject();
    try {
      object.put("pkg", AppInfo.getPackageName());
      object.put("location", 1);
      object.put("currency", "coupon");
      JSONArray jsonArray = new JSONArray();
      if (list != null) {
        for (DnIntegralNativeAd ad : list) {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("req_id", ad.getSourceRequestId());
          jsonObject.put("ecpm", ad.getPrice());
          jsonArray.put(jsonObject);
        }
      }
      object.put("list", jsonArray);
    } catch (Exception e) {
      e.printStackTrace();
    }
    BodyRequest request = ApiClient
        .post("https://api.wallet.example/app/v2/wall/app/integral/conversion");
    request.cacheMode(CacheMode.NO_CACHE);
    request.jsonBody(object.toString());
    request.execute(new ResultCallback<IntegralPriceListDto>() {
      @Override
      public void onSuccess(IntegralPriceListDto data) {
        mutableLiveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        mutableLiveData.postValue(null);
      }
    });
    return mutableLiveData;
  }

  /**
   * 获取完成的次数
   */
  public MutableLiveData<CnBean> getCompletedCount(String currency) {
    final MutableLiveData<CnBean> mutableLiveData = new MutableLiveData<>();
    CallbackRequest<CnBean> request = ApiClient
        .get("https://api.wallet.example/app/v2/wall/app/completed/number");
    request.cacheMode(CacheMode.NO_CACHE);
    // currency travels as a query parameter on the GET, not in a body.
    request.params("currency", currency);
    request.execute(new ResultCallback<CnBean>() {
      @Override
      public void onSuccess(CnBean data) {
        mutableLiveData.postValue(data);
      }

      @Override
      public void onError(ApiException errorResponse) {
        mutableLiveData.postValue(null);
      }
    });
    return mutableLiveData;
  }
}
