// Stand-in for the Tencent YSDK floating icon's IHideIconViewAnimator type (a marker; no member is
// called).
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

public interface IHideIconViewAnimator {
}
