/*
 * Singleton that plays the build's reward video unit and reduces its many callbacks to a single
 * success or error on the caller's OpenVideoCallback.
 */
package com.helper.adhelper.pool;

import android.app.Activity;

import com.common.adsdk.listener.RewardVideoListener;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.dialog.BuildConfig;

/**
 * Plays reward videos for the dialogs.
 */
public class AdMidController {
    /**
     * Created eagerly when the class loads.
     */
    private static final AdMidController INSTANCE = new AdMidController();

    public static AdMidController getInstance() {
        return INSTANCE;
    }

    /**
     * Plays a reward video: success when it closes after the reward was verified, error when it
     * fails or closes without the reward.
     */
    public void loadRewardVideo(Activity activity, OpenVideoCallback callback) {
        // The activity argument is not passed on; the loader gets only the unit id and the
        // listener.
        AdLauncher.loadRewardVideo(BuildConfig.REWARD_VIDEO_ID, new RewardVideoListener() {
            // A per-play flag: the last onRewardVerify value received before close decides the
            // result.
            boolean rewarded;

            @Override
            public void onRewardVerify(boolean verify) {
                rewarded = verify;
            }

            @Override
            public void onAdClose() {
                // Example: verify true and then close gives success; a close with no verify leaves
                // rewarded false and gives error.
                if (rewarded) {
                    callback.success();
                } else {
                    callback.error();
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                callback.error();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdVideoClick() {
            }

            @Override
            public void onAdStatus(int code, Object data) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoCached() {
            }
        });
    }
}
