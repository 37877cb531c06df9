/*
 * Base class for dialogs that can show a feed-template ad inside a container. loadAd asks
 * GuessWordAdStartActivity.getTemPage for a DrawedBean that matches the guess type and keeps it in
 * drawedBean. When the bean is missing or not marked for display, it stops there. Otherwise it
 * requests a template ad and adds the first returned view to the container; the other ad callbacks
 * do nothing.
 */
package com.obvadex.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.common.adsdk.listener.TemplateListener;
import com.obvadex.ad.sdk.api.AdView;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.contract.DrawedBean;

import java.util.List;

public abstract class GuessBaseAdDialog<T extends ViewDataBinding> extends AbstractFragmentDialog<T> {

    public AdView adView;

    public DrawedBean drawedBean;

    public GuessBaseAdDialog() {
    }

    public GuessBaseAdDialog(boolean cancelOnTouchOutside, boolean cancelOnBack) {
        super(cancelOnTouchOutside, cancelOnBack);
    }

    public void loadAd(int guessType, int pageType, ViewGroup adContainer) {
        // drawedBean is replaced on every call, and it is left null when no page config exists.
        drawedBean = GuessWordAdStartActivity.getTemPage(guessType, 1);
        if (drawedBean == null) {
            return;
        }
        if (!drawedBean.isDisplay()) {
            return;
        }
        AdLauncher.loadFeedTemplate("", new TemplateListener() {
            @Override
            public void onAdLoad(List<View> datas) {
                // A null or empty result adds nothing. When several views come back, only the
                // first is used.
                if (datas == null || datas.size() == 0) {
                    return;
                }
                if (adContainer != null) {
                    // A null container drops the loaded ad view without showing it.
                    adContainer.addView(datas.get(0));
                }
            }

            @Override
            public void onAdExposure() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onAdStatus(int code, Object data) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
