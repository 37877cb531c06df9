/*
 * Serves reward videos and two dialogs to other pages. A reward video is loaded through
 * AdMidController, and its completion callback passes the four claim values to AdStartActivity.
 * The sign-in dialog loads its data asynchronously, so its callback checks the context again
 * before it builds anything. The customer-service dialog reads the app config that is already
 * held, synchronously.
 */
package com.obvadex.dialog.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.helper.adhelper.pool.AdMidController;
import com.obvadex.appqmlfl.sign.SignManager;
import com.obvadex.appqmlfl.sign.SignService;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.AppconfigBean;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.main.signin.model.SignBean;

import java.util.List;

/**
 * The service at "/dialog/dialogPage": reward videos and the dialogs other pages ask for.
 */
public class DialogProvider {

    /**
     * Plays a reward video and, once rewarded, claims (type, reward, id, source).
     */
    public static void skinOnRequestVideo(Activity activity, int type, int reward, int id, String source) {
        // A finishing activity cannot host the ad, so nothing loads and nothing is claimed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The claim runs only from this callback, so a video that never reaches it claims nothing.
        AdMidController.getInstance().loadRewardVideo(activity,
                () -> AdStartActivity.onRequestVideo(activity, type, reward, id, source));
    }

    public void onRequestAdVideo(Context context, int type, int reward, int id, String source) {
        // A plain Context cannot show the video, so the request is dropped without any notice.
        if (context instanceof Activity) {
            skinOnRequestVideo((Activity) context, type, reward, id, source);
        }
    }

    /**
     * Loads the sign-in list and shows its days with their scores.
     */
    public void signInListDialog(Context context) {
        SignService.loadSign(new SignManager(), signBean -> {
            // A null answer becomes a null list, and the next check turns that into an early
            // return.
            List<SignBean.SignBodyBean> days = signBean == null ? null : signBean.getSign_body();
            // This check runs inside the callback because the activity may have finished while the
            // load was pending.
            if (!(context instanceof Activity) || ((Activity) context).isFinishing() || days == null) {
                return;
            }
            String[] items = new String[days.size()];
            for (int i = 0; i < items.length; i++) {
                // A day named "Day 1" with score 10 gives the row "Day 1  +10".
                items[i] = days.get(i).getName() + "  +" + days.get(i).getScore();
            }
            // The rows get no click listener, so they only display.
            new AlertDialog.Builder(context)
                    .setTitle("已连续签到" + signBean.getSign_title().getDays() + "天")
                    .setItems(items, null)
                    .show();
        });
    }

    /**
     * Shows the customer-service QQ of the app config.
     */
    public void customerService(Context context) {
        AppconfigBean config = AppConfigHelp.getInstance().getAppconfigBean();
        // If no config has been loaded yet, no dialog appears.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || config == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("客服")
                .setMessage("客服QQ：" + config.getCustomerServiceQQ())
                .setPositiveButton("知道了", null)
                .show();
    }
}
