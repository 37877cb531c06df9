// Stand-in for the Tencent YSDK floating icon's touch strategy (a type only; no member is called).
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

public class IconViewTouchStrategy {
}
