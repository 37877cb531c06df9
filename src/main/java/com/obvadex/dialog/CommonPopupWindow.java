/*
 * Shows a small notification popup over an activity's content area, animates it in and out, and
 * removes it by itself. addView inflates one of two layouts, adds it to the content view and plays
 * the show animation. initView then wires the close and image clicks and posts a 5-second
 * auto-dismiss on the close button. Each exit path tells the callback, fades the popup out and
 * removes it when the fade ends. Call setLayoutID and setImgUrl before addView, because they are
 * read while it runs; the callback is read only when a click or the timeout fires.
 */
package com.obvadex.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvadex.appqmlfl.image.ImageLoader;

public class CommonPopupWindow {
    public AppCompatActivity mActivity;
    public View mainView;
    public ViewGroup rootView;
    public String mImgUrl;
    public CallBack mCallBack;
    public int mLayoutID;

    public CommonPopupWindow(AppCompatActivity activity) {
        mActivity = activity;
        // rootView is the activity's android.R.id.content frame, so the popup is drawn on top of
        // the page layout.
        rootView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Fades the view from fully opaque to transparent over 1500 ms with an accelerating curve.
     */
    private void hideAnimation(final View view) {
        AlphaAnimation animationSet = new AlphaAnimation(1, 0);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(1500L);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is detached only once the fade ends, and any pending auto-dismiss on
                // its close button is removed with it.
                if (rootView != null && view != null) {
                    rootView.removeView(view);
                    cancelAutoDismiss(view.findViewById(R.id.iv_close));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(800L);
        view.startAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    private void showAnimation(View view) {
        // Scales from half size to full size around the view's centre over 1500 ms; the overshoot
        // curve makes it briefly grow past full size before settling.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        scaleAnimation.setDuration(1500L);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setInterpolator(new OvershootInterpolator());
        alphaAnimation.setDuration(800L);
        view.startAnimation(alphaAnimation);
        view.startAnimation(scaleAnimation);
    }

    ////////////////////////////////////////////////////////////////////////////
    //                          提供给外部调用方法
    ///////////////////////////////////////////////////////////////////////////

    public void addView() {
        // With no activity, nothing is inflated, and mainView keeps its previous value.
        if (mActivity == null) {
            return;
        }
        // The view is inflated with no parent and then added to rootView; if rootView is null it
        // is animated and wired but never attached.
        mainView = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        if (rootView != null) {
            rootView.addView(mainView);
        }
        showAnimation(mainView);
        if (mainView != null) {
            initView(mainView);
        }
    }


    public void setLayoutID(int layoutID) {
        mLayoutID = layoutID;
    }

    public int getLayoutId() {
        // Only the value 1 selects the first layout. Any other value, including the default 0 when
        // setLayoutID was never called, selects common_notification_small2.
        if (mLayoutID == 1) {
            return R.layout.common_notification_small;
        } else {
            return R.layout.common_notification_small2;
        }
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    // Auto-dismiss after the popup has been shown for a while
    public Runnable autoDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            hideAnimation(mainView);
        }
    };

    public void initView(View view) {
        ImageView ivMain = view.findViewById(R.id.iv_main);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Removing the timeout first stops a later auto-dismiss from reporting a second cancel.
        // Making the button unclickable also blocks a repeat tap while the fade runs.
        ivClose.setOnClickListener(v -> {
            cancelAutoDismiss(ivClose);
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            hideAnimation(view);
            ivClose.setClickable(false);
        });
        // A tap on the image reports onClick instead of onCancel. Apart from that it follows the
        // same single-shot exit as the close button.
        ivMain.setOnClickListener(v -> {
            cancelAutoDismiss(ivClose);
            if (mCallBack != null) {
                mCallBack.onClick();
            }
            ivMain.setClickable(false);
            hideAnimation(view);
        });
        // The image loads only for a non-empty URL; if the activity is already destroyed, the
        // image view is made visible but nothing is loaded into it.
        if (!TextUtils.isEmpty(mImgUrl)) {
            ivMain.setVisibility(View.VISIBLE);
            if (mActivity != null && !mActivity.isDestroyed()) {
                ImageLoader.loadImage(mActivity, mImgUrl, ivMain);
            }
        }
        // The timeout is posted on the close button so that cancelAutoDismiss, which receives that
        // same view, can remove it.
        ivClose.postDelayed(autoDismissRunnable, 5000L);
    }

    public void cancelAutoDismiss(View view) {
        if (view != null && autoDismissRunnable != null) {
            view.removeCallbacks(autoDismissRunnable);
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Only replays the show animation on the given view; it neither adds the view nor wires its
     * clicks.
     */
    public void show(View view) {
        showAnimation(view);
    }

    public interface CallBack {
        void onCancel();

        void onClick();
    }
}
