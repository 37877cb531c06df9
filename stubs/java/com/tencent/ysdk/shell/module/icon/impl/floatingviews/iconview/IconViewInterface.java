// Stand-in for the Tencent YSDK floating icon's view interface: the calls a wrapper forwards to the
// icon it wraps.
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import android.graphics.Bitmap;
import android.view.View;

public interface IconViewInterface {
    View getIconView();

    View getIconBall();

    IconViewTouchStrategy getIconViewTouchStrategy();

    void setEdge(int edge);

    int getEdge();

    void onDestroy();

    void startShadowIcon();

    void clearViewAnimation();

    void clearIconLayoutAnimation();

    void moveToEdge(boolean increaseX, IconViewInterface wrapperView);

    void setHideIconViewAnimator(IHideIconViewAnimator hideIconViewAnimator);

    void updateViewContent(boolean vertical);

    void updateIconImage(Bitmap bitmap);
}
