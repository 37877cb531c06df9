/*
 * Builds Animator objects for a view placed directly in a WindowManager: an alpha fade, a pause
 * that changes nothing and only takes up time, and a move. The move writes each animated value
 * into the layout params x or y through updateViewLocation, which then pushes the params to the
 * WindowManager so the window itself moves.
 */
package com.tencent.ysdk.shell.libware.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

public class FloatingWindowAnimatorUtils {

    public FloatingWindowAnimatorUtils() {
    }

    public static Animator getAlphaAnimator(View target, float startAlpha, float endAlpha) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, new float[]{startAlpha, endAlpha});
    }

    public static Animator getPauseAnimator(long pauseTimeMillis) {
        // Animating from 0 to 0 changes no value, so the animator only lasts pauseTimeMillis, for
        // example 500 ms when 500 is passed.
        ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{0.0F, 0.0F});
        animator.setDuration(pauseTimeMillis);
        return animator;
    }

    public static Animator getSmoothMoveAnimator(final View target, final WindowManager.LayoutParams layoutParams, final WindowManager windowManager, final boolean moveX, float startValue, float endValue) {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is checked before the cast, so a non-Float value is skipped instead of
                // throwing.
                if (animation.getAnimatedValue() instanceof Float) {
                    float value = (Float)animation.getAnimatedValue();
                    updateViewLocation(moveX, target, layoutParams, windowManager, value);
                }

            }
        });
        return animator;
    }

    public static void updateViewLocation(boolean moveX, View target, WindowManager.LayoutParams layoutParams, WindowManager windowManager, float value) {
        if (moveX) {
            // The float is truncated toward zero, so 120.9 places the view at x 120.
            layoutParams.x = (int)value;
        } else {
            layoutParams.y = (int)value;
        }

        // updateViewLayout throws IllegalArgumentException for a view that is not attached to the
        // window manager. That case is swallowed, so an animation still running after removal just
        // stops having an effect.
        try {
            windowManager.updateViewLayout(target, layoutParams);
        } catch (IllegalArgumentException e) {
            return;
        }
    }
}
