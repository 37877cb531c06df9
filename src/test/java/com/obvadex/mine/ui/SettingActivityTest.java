/*
 * Opens the settings page against a freshly reset server and checks its start-up work and
 * controls. open() builds a new SettingActivity and waits until signManager has its signBean, so
 * later reads see the page after its first sign answer. The wait's result is ignored, so a slow
 * answer shows up as a failed check further on. Tests cover web-resource clearing on open, the
 * reminder switch's calendar writes and saved state, and the update download.
 */
package com.obvadex.mine.ui;

import static com.obvadex.testing.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.CalendarContract;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.mine.R;
import com.obvadex.testing.TestBackend;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

/** SignManager's jobs on the settings page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private SettingActivity open() {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idleUntil(() -> page.signManager.signBean != null);
        return page;
    }

    @Test
    public void showsCacheAndVersionAndClearsWebResources() throws Exception {
        // MMKV's private prefs field holds a SharedPreferences. The key set is written there
        // directly with commit, which finishes before the page opens.
        Field prefs = MMKV.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(MmkvCache.getInstance().getKv())).edit()
                .putStringSet("key_webresource_only", Collections.singleton("web_page")).commit();
        MmkvCache.getInstance().getKv().putString("web_page", "cached");

        SettingActivity page = open();
        // Opening the page removed the key named in that set; the cache label must end with "B".
        assertNull(MmkvCache.getInstance().getKv().decodeString("web_page", null));
        assertTrue(((TextView) page.findViewById(R.id.tv_cache_size)).getText().toString().endsWith("B"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void reminderSwitchGoesThroughTheBackendAndTheCalendar() {
        SettingActivity page = open();
        Switch remind = page.findViewById(R.id.switch_remind);
        assertFalse(remind.isChecked());
        ShadowContentResolver calendar = Shadows.shadowOf(app.getContentResolver());

        // Turning the switch on inserts 28 calendar events, the first with the title shown. A
        // second page opened afterwards also reads the switch as on.
        remind.performClick();
        assertTrue(remind.isChecked());
        assertEquals(28, calendar.getInsertStatements().size());
        assertEquals("充电游戏领福利啦", calendar.getInsertStatements().get(0).getContentValues()
                .getAsString(CalendarContract.Events.TITLE));
        SettingActivity again = open();
        assertTrue(((Switch) again.findViewById(R.id.switch_remind)).isChecked());

        // The count is taken before the tap, so only deletes caused by turning the switch off are
        // compared: exactly two.
        int deletes = calendar.getDeleteStatements().size();
        remind.performClick();
        assertFalse(remind.isChecked());
        assertEquals(deletes + 2, calendar.getDeleteStatements().size());
        // The method reference binds the disposable held now, so the wait tracks that object even
        // if the field is later reassigned.
        assertTrue(idleUntil(page.signManager.disposable::isDisposed));
        assertFalse(((Switch) open().findViewById(R.id.switch_remind)).isChecked());
    }

    @Test
    public void updateCheckReachesMainActivityAndDownloadsThePackage() {
        // MainActivity is created before the update check, and the package file is looked for
        // under its files directory.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open().findViewById(R.id.btn_check_update).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the positive button, the toast text marks completion, and the file must be exactly
        // 64 * 1024 = 65536 bytes.
        assertTrue(idleUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast())));
        File apk = new File(main.getFilesDir(), "download/" + app.getPackageName() + ".apk");
        assertEquals(64 * 1024, apk.length());
    }
}
