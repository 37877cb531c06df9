/*
 * Issues user-info requests and keeps the handle of the most recent one in disposable. Each
 * request method and load replace that handle. cancel first runs the base cancel and then disposes
 * the handle through ApiClient, so only the latest request is disposed.
 */
package com.obvadex.appqmlfl.user;

import com.obvadex.appqmlfl.api.ApiClient;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.loader.BaseLoader;
import com.obvadex.appqmlfl.request.ApiRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class UserInfoRequest<T> extends BaseLoader<T> {

    /**
     * Null until a request method or load runs, then overwritten by each later call.
     */
    public Disposable disposable = null;

    //请求个人信息
    public void requestUserInfo(String walletId, String walletSig) {
        // The third parameter is always passed as an empty string.
        disposable = UserInfoApi.request(UserInfoApi.createUserInfoParams(walletId, walletSig, ""), this);
    }

    public void fetchUserInfo(String encryptedPersonId) {
        // Unlike the other request methods, this call is not given this loader as an argument.
        disposable = UserInfoApi.fetch(encryptedPersonId);
    }

    public void fetchUserInfoPaired(String walletId, String walletSig) {
        disposable = UserInfoApi.execute(UserInfoApi.createPairedParams(walletId, walletSig), this);
    }

    public void fetchUserInfoDirect(String encryptedPersonId) {
        disposable = UserInfoApi.execute(UserInfoApi.createParams(encryptedPersonId), this);
    }

    @Override
    public void cancel() {
        super.cancel();
        ApiClient.dispose(disposable);
    }

    @Override
    public void load() {
        // The request is built from an empty string and tagged with the simple class name; the
        // cast below throws ClassCastException if the returned request is not a CallbackRequest.
        ApiRequest apiRequest = ApiClient.get("");
        apiRequest.setTag(UserInfoRequest.class.getSimpleName());
        disposable = ((CallbackRequest<UserInfoBean>) apiRequest).execute(new ResultCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }
}
