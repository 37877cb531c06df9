package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

/**
 * Stand-in for the Tencent YSDK floating icon's IPopShowIconViewAnimator type (a marker; no member is called).
 */
public interface IPopShowIconViewAnimator {
}
