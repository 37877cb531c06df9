/*
 * Checks the floating-window animators and DialogUtils.showSelf in Robolectric. One test runs
 * three animators on a view added through the activity's WindowManager and idles past their end.
 * The other shows dialogs with and without a live owner activity.
 */
package com.tencent.ysdk.shell.libware.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowAndDialogUtilsTest {

    @Test
    public void animatorsFadeWaitAndMoveTheFloatingWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View floating = new View(activity);
        WindowManager windowManager = activity.getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(100, 100);
        // The view sits in the window manager with these params, since the move animators change
        // the layout params it places.
        windowManager.addView(floating, params);

        FloatingWindowAnimatorUtils.getAlphaAnimator(floating, 1f, 0.25f).start();
        Animator pause = FloatingWindowAnimatorUtils.getPauseAnimator(500);
        pause.start();
        // The boolean picks the axis: true moved x to 120 and false moved y to 40. 120.9 landing
        // on 120 shows the fraction is dropped, not rounded.
        FloatingWindowAnimatorUtils.getSmoothMoveAnimator(floating, params, windowManager, true, 0f, 120.9f).start();
        FloatingWindowAnimatorUtils.getSmoothMoveAnimator(floating, params, windowManager, false, 0f, 40f).start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0.25f, floating.getAlpha(), 0.001f);
        assertEquals(500, pause.getDuration());
        assertFalse(pause.isRunning());
        WindowManager.LayoutParams placed = (WindowManager.LayoutParams) floating.getLayoutParams();
        assertEquals(120, placed.x);
        assertEquals(40, placed.y);
    }

    @Test
    public void showSelfShowsOnTheOwnerActivityOnly() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Dialog dialog = new Dialog(controller.get());
        dialog.setOwnerActivity(controller.get());
        assertTrue(DialogUtils.showSelf(dialog));
        // showSelf returns true before the dialog is up; the show happens only when the main
        // looper is idled.
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        // No owner, a finished owner and null each give false.
        assertFalse(DialogUtils.showSelf(new Dialog(controller.get())));
        Dialog late = new Dialog(controller.get());
        late.setOwnerActivity(controller.get());
        controller.get().finish();
        assertFalse(DialogUtils.showSelf(late));
        assertFalse(DialogUtils.showSelf(null));
    }
}
