/*
 * Callback with a single run method that takes no arguments and returns nothing.
 */
package com.obvadex.appqmlfl.callback;

public interface Action {

    void run();
}
