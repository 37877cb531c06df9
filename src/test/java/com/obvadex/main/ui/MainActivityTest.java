/*
 * Walks MainActivity through one long scenario against TestBackend. It first checks that the tab
 * bar and the pager stay in step. It then calls the methods the activity exposes under
 * MainActivity.KEY by name through ARouteHelper. It runs a login through the login service route
 * and checks that the stored invite code is applied once. Finally it destroys the activity and
 * checks that it stops answering.
 */
package com.obvadex.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.dn.drouter.ARouteHelper;
import com.obvadex.app.library.magictablayout.main.MagicIndicator;
import com.obvadex.appqmlfl.util.SpUtils;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.main.R;
import com.obvadex.main.views.CustomNoTouchViewPager;
import com.obvadex.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheTabsAndAnswersCallsByName() {
        TestBackend.start();
        // Stored before launch so the post-login step below has an invite code to send.
        SpUtils.putString("invite_code", "INV1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        CustomNoTouchViewPager pager = main.findViewById(R.id.cv_content_view);
        assertSame(pager, main.binding.cvContentView);
        assertTrue(pager.getAdapter().getCount() >= 2);
        MagicIndicator tabs = main.findViewById(R.id.mt);
        // The indicator's first child is the bar holding one view per tab, so its child count must
        // equal the page count.
        LinearLayout bar = (LinearLayout) tabs.getChildAt(0);
        assertEquals(pager.getAdapter().getCount(), bar.getChildCount());

        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // With no argument onHomeItemView goes to page 0; with 1 it goes to page 1.
        ARouteHelper.invoke(MainActivity.KEY, "onHomeItemView");
        assertEquals(0, pager.getCurrentItem());
        ARouteHelper.invoke(MainActivity.KEY, "onHomeItemView", 1);
        assertEquals(1, pager.getCurrentItem());
        ARouteHelper.invoke(MainActivity.KEY, "onWelfareItemView");
        assertEquals(0, pager.getCurrentItem());

        ARouteHelper.invoke(MainActivity.KEY, "downLoadEnd", "下载完成");
        ShadowLooper.idleMainLooper();
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());

        ARouteHelper.invoke(MainActivity.KEY, "updateLogic", new ApplyUpdataBean());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // after a login, the invite code is posted and the user is marked invited
        ARouteHelper.routeAccessServiceForResult("/service/login", "getLogin");
        assertTrue(TestBackend.idleUntil(() -> LoginHelp.getInstance().getUserInfoBean() != null
                && LoginHelp.getInstance().getUserInfoBean().isInvited()));
        // a user-info refresh is no second login
        List<String> logins = new ArrayList<>();
        // LiveData delivers its current value to a new observer at once, so that delivery is the
        // single entry expected; any second login would add another.
        LoginHelp.getInstance().loginSuccess().observeForever(logins::add);
        ARouteHelper.routeAccessServiceForResult("/service/login", "getUserInfo");
        ShadowLooper.idleMainLooper();
        assertEquals(1, logins.size());

        // After destroy a downLoadEnd call must not toast, so the latest toast is still the
        // earlier text.
        controller.destroy();
        ARouteHelper.invoke(MainActivity.KEY, "downLoadEnd", "x");
        ShadowLooper.idleMainLooper();
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }
}
