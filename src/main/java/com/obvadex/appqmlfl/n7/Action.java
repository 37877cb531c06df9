package com.obvadex.appqmlfl.n7;

/**
 * Single-method callback with no input and no result, usable as a lambda.
 */
public interface Action {

    void run();
}
