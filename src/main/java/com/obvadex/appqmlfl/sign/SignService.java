/*
 * Static helpers for the sign-in endpoints. loadSign fetches the list uncached and hands the
 * SignBean to the given SignCallback, and updateRemind posts a JSON body built by
 * buildRemindParams. Both send failures to the loader's loadFail, never to the callback.
 */
package com.obvadex.appqmlfl.sign;

import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.loader.BaseLoader;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.mine.bean.SignBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * Sign-in requests: the sign-in list with its reminder flag, and the reminder switch.
 */
public class SignService {

    public static String buildRemindParams(int remind) {
        // Example: a remind of 1 produces {"remind":1}.
        return "{\"remind\":" + remind + "}";
    }

    /**
     * Success is ignored; the returned Disposable lets the caller cancel the post.
     */
    public static Disposable updateRemind(String params, BaseLoader loader) {
        BodyRequest request = ApiClient.post("https://tasks.api.example/xtasks/sign/remind");
        request.setBody(params);
        return request.execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ApiException e) {
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null.
                loader.loadFail(e.getMessage() + "");
            }
        });
    }

    public static void loadSign(BaseLoader loader, SignCallback callback) {
        CallbackRequest request = ApiClient.get("https://tasks.api.example/xtasks/sign/list");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<SignBean>() {
            @Override
            public void onSuccess(SignBean signBean) {
                callback.onSignLoaded(signBean);
            }

            @Override
            public void onError(ApiException e) {
                loader.loadFail(e.getMessage() + "");
            }
        });
    }
}
