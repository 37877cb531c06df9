// Stand-in for the Tencent YSDK floating icon's colours (ARGB): message text, bubble border, bubble
// background.
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

public class IconViewConstants {
    public static final int ICON_VIEW_MSG_TEXT_COLOR = 0xFF333333;
    public static final int BACKGROUND_RECT_COLOR = 0xFFDDDDDD;
    public static final int BACKGROUND_COLOR = 0xF2FFFFFF;
}
