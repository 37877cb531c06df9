/*
 * Holds a single shared instance, reached through Holder.INSTANCE, which lists task pages in
 * registration order without duplicates.
 */
package com.obvadex.appqmlfl.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open pages of a voice-read task. A task page registers itself when created; closeAll()
 * finishes every registered page.
 */
public class TaskPageManager {

    public static class Holder {
        public static final TaskPageManager INSTANCE = new TaskPageManager();
    }

    private final List<Activity> pages = new ArrayList<>();

    public void register(Activity page) {
        if (!pages.contains(page)) {
            pages.add(page);
        }
    }

    public void closeAll() {
        // Copies and clears before finishing, so the list is empty afterwards; pages already
        // finishing are left alone.
        List<Activity> open = new ArrayList<>(pages);
        pages.clear();
        for (Activity page : open) {
            if (!page.isFinishing()) {
                page.finish();
            }
        }
    }
}
