/*
 * Tracks, per kind string, the LiveData last observed for one lifecycle owner, and detaches that
 * owner from the previous LiveData whenever a newer load of the same kind is observed.
 */
package com.obvadex.appqmlfl.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a page's loads so that only the latest load of each kind reaches the page: when a refresh
 * starts, the answer of an earlier load still on its way is dropped, so a figure read before a
 * claim never overwrites the one read after it.
 */
public class LatestLoads {
    private final LifecycleOwner owner;
    private final Map<String, LiveData<?>> loads = new HashMap<>();

    public LatestLoads(LifecycleOwner owner) {
        this.owner = owner;
    }

    public <T> void observe(String kind, LiveData<T> load, Observer<? super T> observer) {
        LiveData<?> earlier = loads.put(kind, load);
        if (earlier != null) {
            // This removes every observer the owner put on the earlier LiveData, not just one.
            // Passing the same LiveData again removes and re-adds, and the new observer gets its
            // current value.
            earlier.removeObservers(owner);
        }
        load.observe(owner, observer);
    }
}
