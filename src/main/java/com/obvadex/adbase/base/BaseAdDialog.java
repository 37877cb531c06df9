/*
 * Base for data-binding dialogs that reveal their close button only after a delay and fill a
 * container with a feed-template ad. openCloseBtnDelay posts the shared showCloseBtn runnable on
 * the close view, and disMissDialog cancels that post before dismissing, so a dismissal within the
 * delay leaves no pending reveal. The template load and the optional interstitial start together
 * and do not wait on each other.
 */
package com.obvadex.adbase.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.common.adsdk.listener.TemplateListener;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.BuildConfig;

import java.util.List;

/**
 * A dialog with a delayed close button, a feed-template ad and an interstitial.
 */
public abstract class BaseAdDialog<T extends ViewDataBinding> extends AbstractFragmentDialog<T> {
    /**
     * Milliseconds, because View.postDelayed takes milliseconds, so 3000L means three seconds.
     */
    public static final long CLOSE_BTN_DELAY = 3000L;

    public View closeView;
    /**
     * One shared instance, so disMissDialog can hand the very same Runnable to removeCallbacks; a
     * fresh lambda per post could not be cancelled.
     */
    public final Runnable showCloseBtn = () -> closeView.setVisibility(View.VISIBLE);

    public BaseAdDialog() {
    }

    /**
     * Hides the close button, shows it after CLOSE_BTN_DELAY, and lets it dismiss the dialog.
     */
    public void openCloseBtnDelay(View closeView) {
        this.closeView = closeView;
        // INVISIBLE rather than GONE keeps the button's layout space, so the dialog does not shift
        // when it appears.
        closeView.setVisibility(View.INVISIBLE);
        closeView.setOnClickListener(v -> disMissDialog());
        closeView.postDelayed(showCloseBtn, CLOSE_BTN_DELAY);
    }

    /**
     * Loads a feed-template ad into adContainer, showing adBackground once a view arrives, and
     * with showInterstitial also shows an interstitial.
     */
    public void loadTemplateAndShowInterstitial(ViewGroup adContainer, View adBackground, View closeView,
                                                 boolean showInterstitial) {
        AdLauncher.loadFeedTemplate(BuildConfig.NEWS_FEED_TEMPLATE_ID, new TemplateListener() {
            @Override
            public void onAdLoad(List<View> datas) {
                // The callback can arrive after the dialog is gone; a dialog that is no longer
                // added, or an empty result, leaves the views untouched.
                if (datas == null || datas.isEmpty() || !isAdded()) {
                    return;
                }
                // Clearing first makes a repeat load replace the previous ad instead of stacking;
                // only the first returned view is shown.
                adContainer.removeAllViews();
                adContainer.addView(datas.get(0));
                adBackground.setVisibility(View.VISIBLE);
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
        Activity activity = getActivity();
        if (showInterstitial && activity != null) {
            AdLauncher.loadAndShowInterstitialFull(activity, BuildConfig.INTERSTITIAL_FULL_ID, null);
        }
    }

    @Override
    public void disMissDialog() {
        if (closeView != null) {
            closeView.removeCallbacks(showCloseBtn);
        }
        super.disMissDialog();
    }
}
