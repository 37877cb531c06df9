/*
 * Exit listener for the reading page that keeps a final reference to the page, through which
 * showReadTips(showGuide, fromExit) can be invoked.
 */
package com.obvadex.appqmlfl.reading;

import com.obvadex.appqmlfl.dialog.NoviceExitRetainDialog;

/**
 * The reading page's exit listener: the exit-retain dialog asks the page through it to show its
 * reading tips.
 */
public class SloganReadExitListener implements NoviceExitRetainDialog.ExitListener {

    /**
     * The reading page.
     */
    public interface ReadingActivity {
        void showReadTips(boolean showGuide, boolean fromExit);
    }

    public final ReadingActivity activity;

    public SloganReadExitListener(ReadingActivity activity) {
        this.activity = activity;
    }
}
