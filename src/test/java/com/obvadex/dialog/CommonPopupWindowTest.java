/*
 * Drives CommonPopupWindow inside a Robolectric activity and records each callback into one shared
 * StringBuilder, so a single string comparison checks both which callbacks fired and how often.
 * The image test writes a real 8x8 PNG to a temp file and loads it by file URI. The close test
 * uses layout ID 1, whose view has an iv_close button. Both tests advance the main looper by fake
 * time to get past the popup's delays and its auto-close timer.
 */
package com.obvadex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvadex.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CommonPopupWindowTest {
    /**
     * Each callback appends a token with a trailing semicolon, so "click;" alone proves exactly
     * one onClick and no onCancel.
     */
    private final StringBuilder calls = new StringBuilder();
    private CommonPopupWindow popup;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        popup = new CommonPopupWindow(activity);
        popup.setCallBack(new CommonPopupWindow.CallBack() {
            @Override
            public void onCancel() {
                calls.append("cancel;");
            }

            @Override
            public void onClick() {
                calls.append("click;");
            }
        });
    }

    @Test
    public void imageShowsOverContentAndTapCallsOnClickOnce() throws Exception {
        File png = File.createTempFile("notice", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        popup.setImgUrl(png.toURI().toString());
        popup.addView();
        ImageView ivMain = popup.mainView.findViewById(R.id.iv_main);
        assertEquals(popup.rootView, popup.mainView.getParent());
        assertEquals(View.VISIBLE, ivMain.getVisibility());
        // The image does not load within addView, so this polls through TestBackend.idleUntil
        // until a BitmapDrawable has been set.
        assertTrue(TestBackend.idleUntil(() -> ivMain.getDrawable() instanceof BitmapDrawable));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ivMain.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("click;", calls.toString());
        assertNull(popup.mainView.getParent());
    }

    @Test
    public void closeCallsOnCancelOnceAndTimerClosesUntouchedPopup() {
        popup.setLayoutID(1);
        popup.addView();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        popup.mainView.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("cancel;", calls.toString());
        assertNull(popup.mainView.getParent());

        // Clears the log so the timer's onCancel is counted separately from the close button's.
        calls.setLength(0);
        popup.addView();
        // Left untouched, the popup has called onCancel within 5 s; its removal is only checked
        // after 2 s more, 7 s in total.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("cancel;", calls.toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(popup.mainView.getParent());
    }
}
