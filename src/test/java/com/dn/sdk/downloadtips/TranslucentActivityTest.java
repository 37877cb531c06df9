/*
 * Runs TranslucentActivity under Robolectric and checks the stored show count, the DnEvent log
 * lines, and when the activity finishes. setUp clears the log and sets the count to 0 before each
 * test, so counts and event lists start empty. The timer test advances the main looper by hand.
 * The button test opens two tips, one per close button, then checks that a closed tip's timer
 * never logs.
 */
package com.dn.sdk.downloadtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dn.optimize.DownloadTipsCounter;
import com.dn.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The download tips screen: opens from an intent, counts itself, closes by its buttons or its
 * timer.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslucentActivityTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
        DownloadTipsCounter.init(RuntimeEnvironment.getApplication());
        DownloadTipsCounter.setShowCount(0);
    }

    private TranslucentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslucentActivity.class)
                .putExtra("close_time", 1000);
        return Robolectric.buildActivity(TranslucentActivity.class, intent).setup().get();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // Events are read from the log entries under the DnEvent tag, in logging order, one
        // message per event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DnEvent")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void closesByItselfAfterCloseTime() {
        TranslucentActivity activity = open();
        assertEquals(1, DownloadTipsCounter.getShowCount());
        // 900 ms is short of close_time, so the activity must still be open. The next 100 ms
        // reaches 1000 ms exactly, and the timer must then close it.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        // popupdisplay is logged on opening and Autoclose only by the timer, so both appear in
        // that order.
        assertEquals("[popupdisplay, Autoclose]", events().toString());

        // Running init again must keep the count at 1, so the show recorded on opening survives a
        // fresh init.
        DownloadTipsCounter.init(RuntimeEnvironment.getApplication());
        assertEquals(1, DownloadTipsCounter.getShowCount());
    }

    @Test
    public void closesByButtons() {
        TranslucentActivity activity = open();
        activity.findViewById(R.id.tv_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("[popupdisplay, know]", events().toString());

        // A second open in the same test adds to the count, taking it from 1 to 2.
        TranslucentActivity second = open();
        second.findViewById(R.id.iv_close).performClick();
        assertTrue(second.isFinishing());
        assertEquals(2, DownloadTipsCounter.getShowCount());
        // a closed tip reports no auto-close later
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // iv_close logs nothing under DnEvent. Only tv_ok adds know, so the second open adds only
        // popupdisplay.
        assertEquals("[popupdisplay, know, popupdisplay]", events().toString());
    }
}
