/*
 * Wraps one ImmersionBar per screen in a fluent builder: with(activity) creates it, and each
 * setter passes its value straight on and returns the same helper so calls chain. Nothing reaches
 * the window until init() is called last.
 */
package com.obvadex.appqmlfl.statusbar;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/** Status and navigation bar set-up for a screen, over ImmersionBar. */
public class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(Activity activity) {
        bar = ImmersionBar.with(activity);
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper hideBar(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public StatusBarHelper setFitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /**
     * Takes a color resource id, as ImmersionBar's statusBarColor expects, not a color value.
     */
    public StatusBarHelper setStatusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBarHelper setNavigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public StatusBarHelper setNavigationBarDarkFont(boolean dark) {
        // Dark font here means dark navigation bar icons.
        bar.navigationBarDarkIcon(dark);
        return this;
    }

    public StatusBarHelper setStatusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    /**
     * Must come last: the setters only record settings, so a setter called after init stays
     * unapplied until init runs again.
     */
    public void init() {
        bar.init();
    }
}
