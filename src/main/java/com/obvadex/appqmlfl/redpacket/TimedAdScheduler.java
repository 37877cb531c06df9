/*
 * Runs a self-repeating main-thread tick that preloads an interstitial when the current ad-load
 * activity is alive, passes the ad-activity filter and is allowed by AdStateHolder. start() clears
 * any queued tick and schedules a fresh one. Each tick reschedules itself whether or not it showed
 * anything, so the chain runs until stop() or until RedPacketConfig.config is null when the next
 * tick is scheduled.
 */
package com.obvadex.appqmlfl.redpacket;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.helper.adhelper.config.adidconfig.dto.AdConfigBean;
import com.obvadex.adcall.AdActivityFilter;
import com.obvadex.adcall.AdLauncher;
import com.obvadex.adcall.AdManager;
import com.obvadex.appqmlfl.config.ConfigManager;
import com.obvadex.appqmlfl.state.AdStateHolder;

/**
 * Shows an interstitial on the current app page every RedPacketConfig interval.
 */
public class TimedAdScheduler {
    private static final TimedAdScheduler INSTANCE = new TimedAdScheduler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Activity activity = AdManager.getInstance().getLoadActivity();
            if (activity != null && !activity.isFinishing()
                    && AdActivityFilter.isAdActivity(activity.getClass().getName(), 1)
                    && AdStateHolder.getInstance().isAllowed("1")) {
                AdLauncher.preloadInterstitialFullInList(activity, interstitialId(), null);
            }
            schedule();
        }
    };

    public static TimedAdScheduler getInstance() {
        return INSTANCE;
    }

    public void start() {
        // Removing first keeps repeated start() calls from running two parallel chains.
        handler.removeCallbacks(tick);
        schedule();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void schedule() {
        if (RedPacketConfig.config != null) {
            // The interval is configured in seconds; a value of 30 becomes a 30000 ms delay.
            handler.postDelayed(tick, RedPacketConfig.config.getInterstitialTime() * 1000L);
        }
    }

    private static String interstitialId() {
        AdConfigBean config = ConfigManager.getInstance().getAdConfig();
        if (config != null && config.interstitial != null && !config.interstitial.isEmpty()) {
            return config.interstitial.get(0).id;
        }
        // Fallback id used when the ad config is absent or lists no interstitials.
        return "2604";
    }
}
