/*
 * Wraps an icon view in a FrameLayout that adds a one-line message bubble, drawn as a rounded
 * rectangle behind the icon, and forwards most icon calls to the wrapped view. An
 * IShowIconBubbleAnimator drives the bubble and reports progress through the callback methods
 * here, which switch the mode and the text width. After a show completes, a main-thread message
 * hides the bubble 2 seconds later unless a touch removes it first. An unhandled tap hides the
 * bubble and reports a close event with app and login details.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.libware.apk.PackageUtils;
import com.tencent.ysdk.shell.libware.ui.ViewUtils;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IHideIconViewAnimator;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IPopShowIconViewAnimator;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IShowIconBubbleAnimator;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewConstants;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewInterface;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewTouchStrategy;
import com.tencent.ysdk.shell.module.stat.StatHelper;
import com.tencent.ysdk.shell.module.user.UserApi;

import java.util.HashMap;
import java.util.Map;

public class IconViewBubbleWrapper extends FrameLayout implements IconViewInterface, IShowIconBubbleAnimator.OnShowHideBubbleCallback {
    public static final String TAG = "IconViewBubbleWrapper";
    /**
     * Its view is added as the first child, and most interface calls are forwarded to it.
     */
    public IconViewInterface mIconView;
    /**
     * Set only by setShowIconBubbleAnimator; while it is null, showBubble and hideBubble do
     * nothing.
     */
    public IShowIconBubbleAnimator mShowIconBubbleAnimator;
    public final TextView mTvIconViewMsg;
    public int mBubbleBallPaddingPx;
    public Paint mBackgroundPaint;
    public Paint mRectPaint;
    public RectF mBackgroundRectF = new RectF();
    /**
     * 0 after a hide completes and at start, 1 when showing or shown, 2 while the width animates,
     * 3 at show start and after a stretch or shrink ends.
     */
    public int mCurrentMode = 0;
    /**
     * Message code used for the delayed auto-hide.
     */
    public static final int HIDE_BUBBLE_TASK = 12288;
    public MsgItem mMsgItem;
    public int mBubbleSourceSize;
    /**
     * Main-looper handler; when HIDE_BUBBLE_TASK is dispatched, the bubble is hidden after the
     * normal message handling.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == HIDE_BUBBLE_TASK) {
                IconViewBubbleWrapper.this.hideBubble();
            }

        }
    };
    /**
     * Width used by onDraw. The animator sets it in mode 2; in every other mode onDraw copies it
     * from the layout params.
     */
    public int mCurrentBubbleWidth;

    public IconViewBubbleWrapper(Context context, IconViewInterface iconView) {
        super(context);
        // A ViewGroup skips onDraw by default; clearing the flag lets the bubble background be
        // painted.
        this.setWillNotDraw(false);
        this.mIconView = iconView;
        this.addView(this.mIconView.getIconView());
        ViewGroup.LayoutParams iconViewParams = this.mIconView.getIconView().getLayoutParams();
        // The params exist because addView above assigned defaults.
        iconViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        iconViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.mTvIconViewMsg = new TextView(context);
        this.mTvIconViewMsg.setSingleLine();
        this.mTvIconViewMsg.setEllipsize(TextUtils.TruncateAt.END);
        this.mTvIconViewMsg.setTextColor(IconViewConstants.ICON_VIEW_MSG_TEXT_COLOR);
        this.mTvIconViewMsg.setTextSize(14.0F);
        this.addView(this.mTvIconViewMsg);
        // Places the text to the right of the icon: 42dp from the left, 15dp from the top and 8dp
        // from the right.
        int leftMargin = ViewUtils.dip2px(context, 42.0F);
        int topMargin = ViewUtils.dip2px(context, 15.0F);
        int rightMargin = ViewUtils.dip2px(context, 8.0F);
        this.mBubbleBallPaddingPx = ViewUtils.dip2px(context, 5.0F);
        // Fixed 44dp size, reported as both layout width and layout height.
        this.mBubbleSourceSize = ViewUtils.dip2px(YSDKSystem.getInstance().getApplicationContext(), 44.0F);
        ViewGroup.LayoutParams layoutParams = this.mTvIconViewMsg.getLayoutParams();
        // The text view's params come from FrameLayout.addView, and the check guards the cast
        // before the margins are set.
        if (layoutParams instanceof MarginLayoutParams) {
            ((MarginLayoutParams)layoutParams).leftMargin = leftMargin;
            ((MarginLayoutParams)layoutParams).topMargin = topMargin;
            ((MarginLayoutParams)layoutParams).rightMargin = rightMargin;
        }

        this.mTvIconViewMsg.setLayoutParams(layoutParams);
        this.mBackgroundPaint = new Paint();
        this.mRectPaint = new Paint();
        this.mRectPaint.setStyle(Paint.Style.STROKE);
        this.mRectPaint.setColor(IconViewConstants.BACKGROUND_RECT_COLOR);
        this.mBackgroundPaint.setColor(IconViewConstants.BACKGROUND_COLOR);
        int blurRadius = ViewUtils.dip2px(context, 3.0F);
        // A SOLID blur keeps the stroke and adds a 3dp glow outside it.
        this.mRectPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        this.mRectPaint.setStrokeWidth(0.5F);
        this.mRectPaint.setColor(IconViewConstants.BACKGROUND_COLOR);
    }

    /**
     * Returns the wrapper rather than the inner icon view, while getIconBall still reaches into
     * the wrapped view.
     */
    public View getIconView() {
        return this;
    }

    public View getIconBall() {
        return this.mIconView.getIconBall();
    }

    public IconViewTouchStrategy getIconViewTouchStrategy() {
        return this.mIconView.getIconViewTouchStrategy();
    }

    public void setEdge(int edge) {
        this.mIconView.setEdge(edge);
    }

    public int getEdge() {
        return this.mIconView.getEdge();
    }

    public void onTouchMove() {
    }

    public void onTouchUp() {
    }

    public void onDestroy() {
        this.mIconView.onDestroy();
    }

    public void enter() {
    }

    public void fade() {
    }

    public void startShadowIcon() {
        this.mIconView.startShadowIcon();
    }

    public void clearViewAnimation() {
        this.mIconView.clearViewAnimation();
    }

    public void clearIconLayoutAnimation() {
        this.mIconView.clearIconLayoutAnimation();
    }

    public void moveToEdge(boolean increaseX, IconViewInterface wrapperView) {
        this.mIconView.moveToEdge(increaseX, wrapperView);
    }

    /**
     * Touches are refused while the bubble animator runs. Otherwise the children see the event
     * first, any pending auto-hide is cancelled, and the event is reported as consumed either way.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.mShowIconBubbleAnimator != null && this.mShowIconBubbleAnimator.isAnimatorRunning()) {
            return false;
        } else {
            boolean handled = super.dispatchTouchEvent(event);
            // Any touch cancels the pending auto-hide.
            this.mUiHandler.removeMessages(HIDE_BUBBLE_TASK);
            if (handled) {
                // When a child handles the finger lift while the mode is not 0, the animator's
                // reset is called for this wrapper.
                if (this.mCurrentMode != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    this.mShowIconBubbleAnimator.reset(this);
                }

                return true;
            } else {
                // a tap outside the children closes the bubble
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    this.hideBubble();
                    // Called even if no bubble was shown, because reportBubbleCloseEvent returns
                    // early until showBubble has stored a message.
                    this.reportBubbleCloseEvent();
                }

                return true;
            }
        }
    }

    public void setHideIconViewAnimator(IHideIconViewAnimator hideIconViewAnimator) {
        this.mIconView.setHideIconViewAnimator(hideIconViewAnimator);
    }

    /**
     * Left empty, so unlike the hide animator, a pop-show animator never reaches the wrapped view.
     */
    public void setPopShowIconAnimator(IPopShowIconViewAnimator popShowIconAnimator) {
    }

    public void updateViewContent(boolean vertical) {
        this.mIconView.updateViewContent(vertical);
    }

    public void updateIconImage(Bitmap bitmap) {
        this.mIconView.updateIconImage(bitmap);
    }

    /**
     * Both dimensions return the same 44dp source size, not the measured size.
     */
    public int getLayoutViewWidth() {
        return this.mBubbleSourceSize;
    }

    public int getLayoutViewHeight() {
        return this.mBubbleSourceSize;
    }

    public int getCurrentIconViewMode() {
        return this.mCurrentMode;
    }

    public void setIconViewMsg(String msg) {
        this.mTvIconViewMsg.setText(msg);
    }

    /**
     * A width of 0 keeps the text hidden while the bubble grows; only onBubbleShowCompleted sets
     * it back to WRAP_CONTENT.
     */
    public void onBubbleShowStart() {
        this.mCurrentMode = 3;
        ViewGroup.LayoutParams layoutParams = this.mTvIconViewMsg.getLayoutParams();
        layoutParams.width = 0;
        this.mTvIconViewMsg.setLayoutParams(layoutParams);
    }

    public void onBubbleShowCompleted() {
        this.mCurrentMode = 1;
        // If a hide is already pending, both the width reset and a new timer are skipped, so
        // repeated completions don't push the hide back. For example, a completion at 0 ms
        // schedules a hide at 2000 ms, and another completion at 500 ms leaves it at 2000.
        if (!this.mUiHandler.hasMessages(HIDE_BUBBLE_TASK)) {
            ViewGroup.LayoutParams layoutParams = this.mTvIconViewMsg.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.mTvIconViewMsg.setLayoutParams(layoutParams);
            this.mUiHandler.sendEmptyMessageDelayed(HIDE_BUBBLE_TASK, 2000L);
        }
    }

    public void onBubbleHideCompleted() {
        this.mCurrentMode = 0;
        // Clears the text, so no old message stays in the view after the bubble is hidden.
        this.mTvIconViewMsg.setText("");
    }

    public void onBubbleStretchOrShrinkStart() {
        this.mCurrentMode = 2;
        ViewGroup.LayoutParams layoutParams = this.mTvIconViewMsg.getLayoutParams();
        layoutParams.width = 0;
        this.mTvIconViewMsg.setLayoutParams(layoutParams);
    }

    /**
     * Only records the width and redraws; onDraw uses this width while the mode is 2.
     */
    public void onBubbleStretchingOrShrinking(int bubbleCurrentWidth) {
        this.mCurrentBubbleWidth = bubbleCurrentWidth;
        this.invalidate();
    }

    public void onBubbleStretchOrShrinkEnd() {
        this.mCurrentMode = 3;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes come from the layout params, not from measurement, so they must hold exact pixel
        // values; WRAP_CONTENT (-2) would give a negative rectangle.
        int viewHeight = this.getLayoutParams().height;
        int viewWidth;
        if (this.mCurrentMode != 2) {
            viewWidth = this.getLayoutParams().width;
            this.mCurrentBubbleWidth = viewWidth;
        } else {
            viewWidth = this.mCurrentBubbleWidth;
        }

        // The rectangle is inset by the 5dp padding on every side. For example, a 300x54 px view
        // with 15 px padding gives a rectangle from (15,15) to (285,39), with a corner radius of
        // ceil(54/2) = 27.
        this.mBackgroundRectF.left = this.mBubbleBallPaddingPx;
        this.mBackgroundRectF.top = this.mBubbleBallPaddingPx;
        this.mBackgroundRectF.right = (float)viewWidth - (float)this.mBubbleBallPaddingPx;
        this.mBackgroundRectF.bottom = (float)viewHeight - (float)this.mBubbleBallPaddingPx;
        float rx = (float)Math.ceil(viewHeight / 2.0);
        // The fill is drawn first, and then the blurred stroke on the same rectangle over it.
        canvas.drawRoundRect(this.mBackgroundRectF, rx, rx, this.mBackgroundPaint);
        canvas.drawRoundRect(this.mBackgroundRectF, rx, rx, this.mRectPaint);
    }

    /**
     * The item is stored even without an animator, so a later close report can use its type. When
     * an animator is set, the mode becomes 1 before the animation starts, and msgItem and its
     * action must be non-null.
     */
    public void showBubble(MsgItem msgItem) {
        this.mMsgItem = msgItem;
        if (this.mShowIconBubbleAnimator != null) {
            this.mCurrentMode = 1;
            this.mShowIconBubbleAnimator.showBubbleAndMsg(this, msgItem.getMsgAction().getText());
        }

    }

    /**
     * Hiding goes through clearAnimator; the mode and text change only in onBubbleHideCompleted,
     * not here.
     */
    public void hideBubble() {
        if (this.mShowIconBubbleAnimator != null) {
            this.mShowIconBubbleAnimator.clearAnimator(this);
        }

    }

    /**
     * Registers this wrapper for show and hide callbacks; nothing appears from showBubble until
     * this has been called.
     */
    public void setShowIconBubbleAnimator(@NonNull IShowIconBubbleAnimator showIconBubbleAnimator) {
        this.mShowIconBubbleAnimator = showIconBubbleAnimator;
        this.mShowIconBubbleAnimator.setOnShowHideBubbleCallback(this);
    }

    /**
     * Collects the app name, package, app version, channel, SDK version and message type into a
     * map, then sends it with the login record's platform and open id and the current time.
     */
    private void reportBubbleCloseEvent() {
        if (this.mMsgItem != null) {
            Map<String, String> map = new HashMap();
            String appName = PackageUtils.getAppName(YSDKSystem.getInstance().getApplicationContext());
            map.put("app_name", appName);
            String pkgName = YSDKSystem.getInstance().getAppPkgName();
            map.put("media_type", pkgName);
            String versionName = PackageUtils.getAppVersionName(YSDKSystem.getInstance().getApplicationContext());
            map.put("media_version", versionName);
            String channelId = YSDKSystem.getInstance().getChannelId();
            map.put("media_channel", channelId);
            String version = YSDKSystem.getInstance().getVersion();
            map.put("log_version", version);
            map.put("bubbleType", Integer.toString(this.mMsgItem.getMessageType()));
            UserLoginRet ret = UserApi.getInstance().getLoginRecord();
            StatHelper.reportApiEventWithDeviceInfo("YSDK_Bubble_Click_For_Close", 0, "bubble show", ret.platform, ret.open_id, map, System.currentTimeMillis(), true);
        }

    }
}
