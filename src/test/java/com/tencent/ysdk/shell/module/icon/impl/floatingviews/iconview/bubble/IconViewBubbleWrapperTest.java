/*
 * Tests IconViewBubbleWrapper around a proxy icon view. Plain icon calls are forwarded and
 * recorded. A bubble shows its message and hides by itself within two seconds, and a touch during
 * a bubble closes it and logs one close stat. InstantBubbleAnimator lets show and hide complete
 * synchronously.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IShowIconBubbleAnimator;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconViewInterface;
import com.tencent.ysdk.shell.module.stat.StatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IconViewBubbleWrapperTest {

    /** Plays the bubble at once: the caller's callbacks in the order a real animator gives them. */
    static class InstantBubbleAnimator implements IShowIconBubbleAnimator {
        /**
         * This is null until the wrapper registers a callback; showing or clearing before that
         * would throw.
         */
        OnShowHideBubbleCallback callback;

        public boolean isAnimatorRunning() {
            return false;
        }

        public void reset(IconViewBubbleWrapper wrapper) {
        }

        public void showBubbleAndMsg(IconViewBubbleWrapper wrapper, String msg) {
            callback.onBubbleShowStart();
            wrapper.setIconViewMsg(msg);
            callback.onBubbleShowCompleted();
        }

        public void clearAnimator(IconViewBubbleWrapper wrapper) {
            callback.onBubbleHideCompleted();
        }

        public void setOnShowHideBubbleCallback(OnShowHideBubbleCallback callback) {
            this.callback = callback;
        }
    }

    @Test
    public void showsBubbleHidesItLaterForwardsIconCallsAndReportsClose() {
        Context context = RuntimeEnvironment.getApplication();
        YSDKSystem.getInstance().init(context, "", "");
        View ball = new View(context);
        List<String> forwarded = new ArrayList<>();
        // Records each forwarded method name. Any method returning int gets 3 and anything else
        // gets ball, which void methods ignore.
        IconViewInterface icon = (IconViewInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IconViewInterface.class}, (proxy, method, args) -> {
                    forwarded.add(method.getName());
                    return method.getReturnType() == int.class ? 3 : ball;
                });
        IconViewBubbleWrapper wrapper = new IconViewBubbleWrapper(context, icon);
        wrapper.setShowIconBubbleAnimator(new InstantBubbleAnimator());

        // getIconView returns the wrapper itself, while ball and edge come through the proxy.
        assertSame(wrapper, wrapper.getIconView());
        assertSame(ball, wrapper.getIconBall());
        assertEquals(3, wrapper.getEdge());
        wrapper.setEdge(1);
        wrapper.startShadowIcon();
        // containsAll ignores order and repeats, so this only checks that each call was forwarded
        // at least once.
        assertTrue(forwarded.containsAll(List.of("getIconBall", "getEdge", "setEdge", "startShadowIcon")));

        wrapper.showBubble(new MsgItem(4, "新消息"));
        // Mode 1 holds while the bubble shows. Idling two seconds runs the hide, which sets mode 0
        // and clears the text.
        assertEquals(1, wrapper.getCurrentIconViewMode());
        assertEquals("新消息", wrapper.mTvIconViewMsg.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, wrapper.getCurrentIconViewMode());
        assertEquals("", wrapper.mTvIconViewMsg.getText().toString());

        wrapper.showBubble(new MsgItem(4, "again"));
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (500, 500) during the second bubble closes it. The first bubble, closed
        // by timeout, logged nothing under the tag, so exactly one entry exists, carrying
        // bubbleType=4 from the MsgItem.
        wrapper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500f, 500f, 0));
        assertEquals(0, wrapper.getCurrentIconViewMode());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(StatHelper.TAG);
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("YSDK_Bubble_Click_For_Close") && logs.get(0).msg.contains("bubbleType=4"));
    }
}
