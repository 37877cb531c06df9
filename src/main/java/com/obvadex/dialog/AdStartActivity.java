/*
 * A static dispatcher, not an Android activity subclass: its one method picks a handler by the
 * type code. Three codes call view-model methods through the router by class and method name; any
 * other code asks the skin mall service to grant the reward and shows a toast when the answer is
 * non-null.
 */
package com.obvadex.dialog;

import android.app.Activity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.mall.SkinMallService;
import com.obvadex.appqmlfl.toast.ToastUtils;

/**
 * Claims what a watched reward video earned, by the type of the page that asked for it.
 */
public class AdStartActivity {

    /**
     * 35 the task tab claims the video task through showVideoTaskReward, 24 the mine tab through
     * onScoreAdds, 8 tells the award screen; any other type (40 and 52 the skin mall) receives the reward id.
     */
    public static void onRequestVideo(Activity activity, int type, int reward, int id, String source) {
        switch (type) {
            case 35:
                ARouteHelper.invoke("com.zalsabex.module.task.viewmodel.TaskViewModel", "showVideoTaskReward", id);
                break;
            case 24:
                ARouteHelper.invoke("com.obvadex.mine.viewModel.MineViewModel", "onScoreAdds", id);
                break;
            case 8:
                ARouteHelper.invoke("com.obvadex.main.viewmodel.ReceiveAwardsViewModel", "videoComplete");
                break;
            default:
                // Observed with no lifecycle owner; a null answer counts as failure and shows no
                // toast.
                new SkinMallService().receiveReward(id).observeForever(bean -> {
                    if (bean != null) {
                        // The amount is the reward argument, not read from the answer; e.g. reward
                        // 50 reads 恭喜获得50金币.
                        ToastUtils.show(activity, "恭喜获得" + reward + "金币");
                    }
                });
        }
    }
}
