/*
 * Runs a splash ad around a safety timer. loadSplashAD starts the load and wraps the subclass
 * listener. showSplash arms the timer and shows the loaded ad, and every ending callback cancels
 * the timer before passing the event on. The shared state is one main-looper handler and one
 * timeout runnable, which only calls turnToNext. If no show, dismissal, error or turnToNext
 * arrives in time, the screen still moves on, and onDestroy cancels the timer so it cannot fire
 * afterwards.
 */
package com.helper.adhelper.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.SplashListener;
import com.obvadex.adcall.AdManager;
import com.obvadex.appqmlfl.request.AdRequest2;

/**
 * Base of a splash screen with a splash ad. The subclass decides when the ad is loaded and shown.
 * The screen always moves on: turnToNext is called when no ad has been loaded, or when no ad is
 * shown within getSplashTimeOut() ms.
 */
public abstract class SplashActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is shared by postDelayed and every removeCallbacks, because removal
     * matches this exact object.
     */
    private final Runnable timeout = () -> getSplashListener().turnToNext();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
    }

    public abstract int getLayoutID();

    public abstract ViewGroup getAdContainer();

    public abstract SplashListener getSplashListener();

    public abstract int getSplashTimeOut();

    public abstract String getMainSplashAdID();

    public abstract String getSecondSplashAdID();

    public void loadSplashAD() {
        // Every callback is forwarded to getSplashListener(). Only dismiss, error, show and
        // turnToNext also cancel the timer, while load, click, exposure and status leave it
        // running.
        AdManager.getInstance().loadSplash(getSplashTimeOut(), new SplashListener() {
            @Override
            public void onAdClicked() {
                getSplashListener().onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                handler.removeCallbacks(timeout);
                getSplashListener().onAdDismissed();
            }

            @Override
            public void onAdError(int code, String msg) {
                handler.removeCallbacks(timeout);
                getSplashListener().onAdError(code, msg);
            }

            @Override
            public void onAdExposure() {
                getSplashListener().onAdExposure();
            }

            @Override
            public void onAdLoad() {
                getSplashListener().onAdLoad();
            }

            @Override
            public void onAdShow() {
                // Once the ad is on screen the timer is cancelled, so the timeout cannot cut a
                // showing ad short; moving on then waits for dismissal or turnToNext.
                handler.removeCallbacks(timeout);
                getSplashListener().onAdShow();
            }

            @Override
            public void turnToNext() {
                handler.removeCallbacks(timeout);
                getSplashListener().turnToNext();
            }

            @Override
            public void onAdStatus(int code, Object data) {
                getSplashListener().onAdStatus(code, data);
            }
        });
    }

    public void showSplash() {
        // With no loaded ad the screen moves on at once, and the timer is never armed.
        if (AdManager.getInstance().getSplashAd() == null) {
            getSplashListener().turnToNext();
            return;
        }
        AdRequest2 request = new AdRequest2();
        request.adType = AdType.SPLASH;
        request.id = getMainSplashAdID();
        request.adId2 = getSecondSplashAdID();
        // The timer is armed before the show call, so even a cancelling callback made during
        // showSplash finds it to remove. Example: with getSplashTimeOut() 3000, turnToNext fires
        // 3000 ms later unless a cancelling callback comes first.
        handler.postDelayed(timeout, getSplashTimeOut());
        AdManager.getInstance().showSplash(this, request, getAdContainer());
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so turnToNext is not called after the activity is destroyed.
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }
}
