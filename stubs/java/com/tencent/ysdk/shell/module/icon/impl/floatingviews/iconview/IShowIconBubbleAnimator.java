// Stand-in for the Tencent YSDK floating icon's bubble animator interface and its show/hide
// callback.
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.bubble.IconViewBubbleWrapper;

public interface IShowIconBubbleAnimator {

    boolean isAnimatorRunning();

    void reset(IconViewBubbleWrapper wrapper);

    void showBubbleAndMsg(IconViewBubbleWrapper wrapper, String msg);

    void clearAnimator(IconViewBubbleWrapper wrapper);

    void setOnShowHideBubbleCallback(OnShowHideBubbleCallback callback);

    interface OnShowHideBubbleCallback {
        void onBubbleShowStart();

        void onBubbleShowCompleted();

        void onBubbleHideCompleted();

        void onBubbleStretchOrShrinkStart();

        void onBubbleStretchingOrShrinking(int bubbleCurrentWidth);

        void onBubbleStretchOrShrinkEnd();
    }
}
