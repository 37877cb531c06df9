package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

/**
 * Stand-in for the Tencent YSDK floating icon's touch strategy (a type only; no member is called).
 */
public class IconViewTouchStrategy {
}
