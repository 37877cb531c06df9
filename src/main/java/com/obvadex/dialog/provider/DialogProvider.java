package com.obvadex.dialog.provider;

import android.app.Activity;
import android.content.Context;

import com.helper.adhelper.pool.AdMidController;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.dialog.AdStartActivity;

/**
 * The service at "/dialog/dialogPage": reward videos and the dialogs other pages ask for.
 */
public class DialogProvider {

    /**
     * Plays a reward video and, once rewarded, claims (type, reward, id, source).
     */
    public static void skinOnRequestVideo(Activity activity, int type, int reward, int id, String source) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdMidController.getInstance().loadRewardVideo(activity,
                () -> AdStartActivity.onRequestVideo(activity, type, reward, id, source));
    }

    public void onRequestAdVideo(Context context, int type, int reward, int id, String source) {
        if (context instanceof Activity) {
            skinOnRequestVideo((Activity) context, type, reward, id, source);
        }
    }

    public void signInListDialog(Context context) {
        Logger.log("signInListDialog: the sign-in list dialog is not part of this build");
    }

    public void customerService(Context context) {
        Logger.log("customerService: the customer service dialog is not part of this build");
    }
}
