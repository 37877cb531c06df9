/*
 * Forwards an event name to EventStatistics together with the application context from
 * AppContextProvider; no state is kept.
 */
package com.obvadex.appqmlfl.report;

import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.stats.EventStatistics;

/**
 * Reports the voice-read task's page and click events to the app's statistics.
 */
public class EventReporter {

    public static void report(String event) {
        EventStatistics.onEvent(AppContextProvider.getContext(), event);
    }
}
