/*
 * Loader whose load() issues an uncached GET for the bonus and passes the decoded BonusBean to
 * loadSuccess, or calls loadFail when the request reports an ApiException.
 */
package com.obvadex.appqmlfl.model;

import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.loader.BaseLoader;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.main.bean.BonusBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

/** Fetches the user's bonus; a failure reports the bonus URL itself. */
public class AwardsModel extends BaseLoader<BonusBean> {
    static final String BONUS_URL = "https://api.service.example/award/v1/get/bonus";

    public void requestBonus() {
        CallbackRequest request = ApiClient.get(BONUS_URL);
        // NO_CACHE makes send() skip the cache lookup, so every call goes to the network and
        // onSuccess fires at most once.
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<BonusBean>() {
            @Override
            public void onSuccess(BonusBean bean) {
                loadSuccess(bean);
            }

            @Override
            public void onError(ApiException e) {
                loadFail(BONUS_URL);
            }
        });
    }

    @Override
    public void load() {
        requestBonus();
    }
}
