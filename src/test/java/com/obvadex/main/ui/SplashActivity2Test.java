/*
 * Covers SplashActivity2's start paths: the first-run agreement, later runs through the splash ad,
 * ad error and timeout, and a missing stored agreement. It also covers deep links and shortcuts,
 * config-driven permission retries and the network bootstrap. setUp starts TestBackend and clears
 * the agreement, permission counters and OAID flag that persist in MMKV and static fields.
 * launch() builds the splash from a launcher intent, and nextMain() pulls started intents until it
 * finds MainActivity, so calling it twice checks that MainActivity was started only once.
 */
package com.obvadex.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.adcall.AdManager;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.permission.PermissionHelper;
import com.obvadex.appqmlfl.startup.AdInitializer;
import com.obvadex.appqmlfl.util.SpUtils;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.MsManagerHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.main.common.CommonParams;
import com.obvadex.main.R;
import com.obvadex.main.dialog.PersonGuideDialog;
import com.obvadex.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivity2Test {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // A static flag that outlives the test; cleared so one test's setup does not carry into
        // the next.
        AdInitializer.oaidInitialized = false;
        MmkvCache.getInstance().getKv().remove(SplashActivity2.DEAL);
        MmkvCache.getInstance().getKv().remove("key_request_permissions_max_num");
        MmkvCache.getInstance().getKv().remove("key_request_permissions_asked_num");
    }

    private void grant() {
        // Grants the two permissions the splash asks for, so it finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private ActivityController<SplashActivity2> launch(Intent intent) {
        // The launcher action and category are added to whatever intent is passed, so deep-link
        // data and extras travel with a normal launch.
        intent.setClass(app, SplashActivity2.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity2.class, intent).setup();
    }

    private Intent nextMain() {
        // Idles first so that activity starts posted to the looper have been recorded before the
        // queue is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !MainActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Returns the first PersonGuideDialog among the splash's fragments, or null when no agreement
     * is shown.
     */
    private static Fragment agreement(SplashActivity2 splash) {
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonGuideDialog) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchShowsAgreementAndAgreeingStoresItAndMovesOn() {
        SplashActivity2 splash = launch(new Intent()).get();
        Fragment dialog = agreement(splash);
        assertNotNull(dialog);

        dialog.requireView().findViewById(R.id.btn_agree).performClick();
        assertTrue(MmkvCache.getInstance().getKv().getBoolean(SplashActivity2.DEAL, false));
        assertTrue(SpUtils.getBoolean("agreement_first", false));
        assertTrue(PermissionHelper.permissionRequesting);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);

        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
        // reported as granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        // Waits for the splash to finish before the OAID and the started intent are read.
        TestBackend.idleUntil(splash::isFinishing);
        assertFalse(SpUtils.getString("share_util_oaid", "").isEmpty());
        assertNotNull(nextMain());
    }

    @Test
    public void laterLaunchShowsNoDialogAndReachesMainOnce() {
        grant();
        MmkvCache.getInstance().getKv().putBoolean(SplashActivity2.DEAL, true);
        SpUtils.putBoolean("agreement_first", true);
        SplashActivity2 splash = launch(new Intent()).get();
        assertNull(agreement(splash));
        // The splash ad gets a 7000 ms timeout, and the 8 s idle below runs past it.
        assertEquals(7000, AdManager.getInstance().getSplashAd().timeout);

        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNotNull(nextMain());
        // A second call finds nothing, so MainActivity was started exactly once.
        assertNull(nextMain());
    }

    @Test
    public void anAdErrorOrAnAdThatNeverAnswersLeavesOnce() {
        grant();
        MmkvCache.getInstance().getKv().putBoolean(SplashActivity2.DEAL, true);
        SpUtils.putBoolean("agreement_first", true);
        SplashActivity2 splash = launch(new Intent()).get();
        // An ad error finishes the splash at once; idling past the 7 s timeout then shows that the
        // timeout does not start MainActivity a second time.
        AdManager.getInstance().getSplashAd().adListener.onAdError(40006, "no fill");
        assertTrue(splash.isFinishing());
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNotNull(nextMain());
        assertNull(nextMain());

        // the ad SDK never calls back: the splash moves on after getSplashTimeOut()
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity2.class);
        // Only create() runs here, so the ad listener can be cleared before start() and resume();
        // with no listener nothing reports back.
        ActivityController<SplashActivity2> silent = Robolectric.buildActivity(SplashActivity2.class, intent).create();
        AdManager.getInstance().getSplashAd().setListener(null);
        silent.start().resume();
        // 6900 ms is just short of the 7000 ms timeout and 200 ms more passes it, pinning when the
        // splash leaves.
        ShadowLooper.idleMainLooper(6900, TimeUnit.MILLISECONDS);
        assertFalse(silent.get().isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(silent.get().isFinishing());
        assertNotNull(nextMain());
        assertNull(nextMain());
    }

    @Test
    public void withoutTheStoredAgreementMainOpensAtOnceAndDisagreeingLeaves() {
        grant();
        MmkvCache.getInstance().getKv().putBoolean(SplashActivity2.DEAL, true);
        // With DEAL stored but agreement_first unset, the splash finishes and opens MainActivity
        // at once without waiting on the ad.
        SplashActivity2 splash = launch(new Intent()).get();
        assertTrue(splash.isFinishing());
        assertNotNull(nextMain());

        MmkvCache.getInstance().getKv().remove(SplashActivity2.DEAL);
        // Removing DEAL brings the agreement back for this second launch.
        splash = launch(new Intent()).get();
        agreement(splash).requireView().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getBoolean("agreement_first", false));
        assertNull(nextMain());
    }

    @Test
    public void deepLinkAndShortcutReachMainWithTheirValues() {
        grant();
        MmkvCache.getInstance().getKv().putBoolean(SplashActivity2.DEAL, true);
        // htmlopen is URL-encoded in the link and expected decoded in the extra: %3A becomes ":"
        // and %2F becomes "/".
        launch(new Intent().setData(Uri.parse("obvadex://open?htmlopen=https%3A%2F%2Fa.example%2Fp&itemNum=1")));
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Intent main = nextMain();
        assertEquals("https://a.example/p", main.getStringExtra("htmlopen"));
        assertEquals("1", main.getStringExtra("itemNum"));

        launch(new Intent().putExtra("shortCutType", "sign"));
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("sign", nextMain().getStringExtra("shortCutType"));
    }

    @Test
    public void theAppConfigLetsTheNextStartAskAgainAndStartsTheMsSdk() throws Exception {
        CommonParams.isInit = false;
        MsManagerHelp.getInstance().getIsInitMLD().setValue(false);
        MmkvCache.getInstance().getKv().putBoolean(SplashActivity2.DEAL, true);
        SpUtils.putBoolean("agreement_first", true);
        SpUtils.putString("share_util_oaid", "oaid-1");
        // asked once already: without a config that is the limit
        MmkvCache.getInstance().getKv().encode("key_request_permissions_asked_num", 1);
        assertNull(shadowOf(launch(new Intent()).get()).getLastRequestedPermission());
        // A log under the Express tag is taken as the sign that the MS SDK start ran; polling
        // waits for the asynchronous config load.
        assertTrue(TestBackend.idleUntil(() -> !ShadowLog.getLogsForTag("Express").isEmpty()));
        // The loaded config raised the maximum to 3, so with one ask already counted, the next
        // launch may ask again.
        assertEquals(3, MmkvCache.getInstance().getKv().decodeInt("key_request_permissions_max_num", 1));

        ActivityController<SplashActivity2> next = launch(new Intent());
        assertNotNull(shadowOf(next.get()).getLastRequestedPermission());
        // a closed splash leaves nothing listening to the process-wide flag
        int observers = msInitObservers();
        next.pause().stop().destroy();
        assertEquals(observers - 1, msInitObservers());
    }

    private static int msInitObservers() throws Exception {
        // Reads LiveData's private mObservers map by reflection, because LiveData offers only
        // hasObservers, not a count.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(MsManagerHelp.getInstance().getIsInitMLD())).size();
    }

    @Test
    public void networkBootstrapLogsInAndHandsChannelAndUserToTheAdStack() throws Exception {
        // Nulls LoginHelp's stored user and token by reflection so that the launch must log in
        // through the backend.
        for (String field : new String[]{"userInfoBean", "token"}) {
            Field f = LoginHelp.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(LoginHelp.getInstance(), null);
        }
        CommonParams.isInit = false;
        grant();
        MmkvCache.getInstance().getKv().putBoolean(SplashActivity2.DEAL, true);
        SpUtils.putBoolean("agreement_first", true);
        SpUtils.putString("share_util_oaid", "oaid-1");
        // The controller is unused; the bootstrap is checked through LoginHelp and the ad globals,
        // polled below.
        launch(new Intent());

        assertTrue(TestBackend.idleUntil(() -> !LoginHelp.getInstance().needsLogin()));
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        assertEquals(user.getId(), AdGlobals.userInfo);
        assertEquals(user.getCreated_ts(), AdGlobals.registerTime);
        assertEquals(user.getId(), SpUtils.getString("userId", ""));
        assertEquals("official", DnGlobalVariableParams.getInstance().channel);
    }
}
