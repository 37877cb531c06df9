/*
 * Static helpers that fetch remote configuration over HTTP and push the results into shared
 * singletons and the MMKV key-value cache. setNetWork runs only while isInit is false: it routes
 * to the login service for a login or a token refresh, depending on whether a token is stored, and
 * then calls getAppConfig. getAppConfig chains to getIntegralTips whether it succeeds or fails.
 * getCommonNetWork loads the popup config and attaches a login observer that submits a stored
 * invite code through putInvCode; getOutAdSwitchConfig hands back a LiveData that is filled once
 * its request finishes.
 */
package com.obvadex.main.common;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.util.CommonUtils;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.util.UrlConfig;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.AppconfigBean;
import com.obvadex.common.contract.IntegralTipDto;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.MsManagerHelp;
import com.obvadex.common.contract.PublicConfigBean;
import com.obvadex.common.contract.PublicHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.main.bean.OutAdSwitchDto;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import org.json.JSONObject;

/**
 * 一些公共参数获取
 */
public class CommonParams {


    /**
     * Set to true by setNetWork after its first pass, so later calls skip both the login routing
     * and the config fetch.
     */
    public static boolean isInit;


    /**
     * 获取公共网络
     */
    public static void getCommonNetWork() {
        CallbackRequest<PublicConfigBean> request = ApiClient.get("https://monetization.example/rule/v1/calculate/qmlfl-adPopupConfig-prod"
                + UrlConfig.buildQuery(false));
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<PublicConfigBean>() {
            @Override
            public void onSuccess(PublicConfigBean dto) {
                Logger.log(dto.toString());
                // On error nothing is stored, so PublicHelp keeps whatever config it held before.
                PublicHelp.getInstance().setPublicConfigBean(dto);
            }

            @Override
            public void onError(ApiException e) {
                Logger.log(e.getCode() + e.getMessage());
            }
        });
        //登录成功后需要调用这个接口
        LoginHelp.getInstance().loginSuccess().observeForever(s -> {
            if (s != null) {
                putInvCode();
            }
        });
    }

    /**
     * Sends the stored invite code to the server, but returns early when the current user is
     * already marked invited or no code is stored. The request is still sent when there is no user
     * info, but in that case nothing is marked afterwards.
     */
    public static void putInvCode() {
        final UserInfoBean infoBean = LoginHelp.getInstance().getUserInfoBean();
        if (infoBean != null && infoBean.isInvited()) {
            return;
        }
        final String inviteCode = AppInfo.getInviteCode();
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        // If building the JSON throws, json stays empty and the request still goes out with that
        // empty body.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("invite_code", inviteCode);
            json = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String url = "https://monetization.example/share/v1/code";
        BodyRequest request = ApiClient.post(url);
        request.jsonBody(json);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<Object>() {

            // The cached user is marked invited only here, after a completed call; onError leaves
            // the flag unchanged.
            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                if (infoBean != null) {
                    infoBean.setInvited(true);
                }
            }


            @Override
            public void onSuccess(Object dto) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }


    /**
     * 获取外部广告开关
     */
    public static MutableLiveData<OutAdSwitchDto> getOutAdSwitchConfig() {
        // The LiveData is returned empty at once; observers later receive the DTO on success or
        // null on error, so null is their failure signal.
        MutableLiveData<OutAdSwitchDto> mutableLiveData = new MutableLiveData<>();
        CallbackRequest<OutAdSwitchDto> request = ApiClient.get("https://monetization.example/rule/v1/calculate/qmlfl-outAdSwitch-prod"
                + UrlConfig.buildQuery(false));
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<OutAdSwitchDto>() {
            @Override
            public void onSuccess(OutAdSwitchDto dto) {
                mutableLiveData.setValue(dto);
            }

            @Override
            public void onError(ApiException e) {
                mutableLiveData.setValue(null);
            }
        });
        return mutableLiveData;
    }


    /**
     * 初始化登录状态并获取应用配置
     */
    public static void setNetWork() {
        // isInit is set as soon as both calls have been started, not when they finish.
        if (!isInit) {
            String tokens = CommonUtils.getToken();
            // With no stored token a fresh login is requested; otherwise the existing token is
            // refreshed. Both go to the login service, chosen by path and method name.
            if (TextUtils.isEmpty(tokens)) {
                ARouteHelper.routeAccessServiceForResult("/service/login", "getLogin", null);
            } else {
                ARouteHelper.routeAccessServiceForResult("/service/login", "getRefreshToken", null);
            }
            getAppConfig();
            isInit = true;
        }
    }


    /**
     * On success, ad-related values are written under fixed MMKV keys for other components to
     * read, then the bean and the MS manager init flag are published, then the tips are fetched.
     * On error only the tips are fetched, so the cached keys keep their previous values.
     */
    public static void getAppConfig() {
        String url = "https://monetization.example/rule/v1/calculate/qmlfl-appConfig-prod" + UrlConfig.buildQuery(false);
        CallbackRequest<AppconfigBean> request = ApiClient.get(url);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<AppconfigBean>() {
            @Override
            public void onSuccess(AppconfigBean dto) {
                Logger.begin();
                Logger.debug("AppconfigBean=" + dto.toString());
                Logger.end();
                //申请的权限的最大数量
                MmkvCache.getInstance().getKv()
                        .encode("key_request_permissions_max_num", dto.getRequestPermissionsMaxNum());
                MmkvCache.getInstance().getKv()
                        .encode("key_feed_casual_click", dto.getRtbRandomValues());
                MmkvCache.getInstance().getKv()
                        .encode("key_feed_template_preload_switch", dto.isFeedTemplateAdPreloadSwitch());
                //Feed 穿山甲
                MmkvCache.getInstance().getKv()
                        .encode("key_csj_feed_rvb_values", dto.getCsjFeedRvbValues());
                //Feed 百度
                MmkvCache.getInstance().getKv()
                        .encode("key_bd_feed_rvb_values", dto.getBdFeedRvbValues());
                //Feed 快手
                MmkvCache.getInstance().getKv()
                        .encode("key_ks_feed_rvb_values", dto.getKsFeedRvbValues());
                //Feed 优量汇
                MmkvCache.getInstance().getKv()
                        .encode("key_ylh_feed_rvb_values", dto.getYlhFeedRvbValues());
                MmkvCache.getInstance().getKv()
                        .encode("key_mtg_feed_rvb_values", dto.getMtgFeedRvbValues());

                // The MMKV writes above are finished before the bean is published here.
                AppConfigHelp.getInstance().setAppconfigBean(dto);
                MsManagerHelp.getInstance().setIsInitMLD(dto.isInitMSManager());
                getIntegralTips();
            }

            @Override
            public void onError(ApiException e) {
                getIntegralTips();
            }

        });

    }

    /**
     * Loads the notify-tip config into AppConfigHelp; a failure is ignored and leaves any earlier
     * value in place.
     */
    public static void getIntegralTips() {

        String url = "https://monetization.example/rule/v1/calculate/qmlfl-notifytip-prod" + UrlConfig.buildQuery(false);
        CallbackRequest<IntegralTipDto> request = ApiClient.get(url);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<IntegralTipDto>() {
            @Override
            public void onSuccess(IntegralTipDto dto) {
                AppConfigHelp.getInstance().setIntegralBean(dto);
            }

            @Override
            public void onError(ApiException e) {
            }

        });

    }

}
