/*
 * Declares only the DataListener callback set, one method per result: wallet currencies, report
 * text, withdraw options, balance, rewards, score and box state. onReward takes the GetRewardBean
 * from the dialog.skin package, not a bean of this module. onReceiveReward takes this module's
 * GetRewardBean1.
 */
package com.zalsabex.module.newvideoplus.viewmodel;

import com.obvadex.dialog.skin.bean.GetRewardBean;
import com.zalsabex.module.newvideoplus.bean.BoxInitBean;
import com.zalsabex.module.newvideoplus.bean.GetRewardBean1;
import com.zalsabex.module.newvideoplus.bean.ScoreAddBean;
import com.zalsabex.module.newvideoplus.bean.UserQuotaBean1;
import com.zalsabex.module.newvideoplus.bean.WCBean;
import com.zalsabex.module.newvideoplus.bean.WithDrawBean;

/**
 * The circle-reward ("new video plus") page model; RewardRepository hands its results to it.
 */
public class NewVideoPlusViewModel {

    public interface DataListener {
        void onWalletCurrency(WCBean bean);

        void onReportSuccess(String result);

        void onWithdrawManage(WithDrawBean bean);

        void onUserBalance(UserQuotaBean1 bean);

        void onReward(GetRewardBean bean);

        void onReceiveReward(GetRewardBean1 bean);

        void onScoreAdded(ScoreAddBean bean);

        void onBoxInit(BoxInitBean bean);
    }
}
