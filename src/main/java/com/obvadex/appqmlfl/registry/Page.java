/*
 * Callback interface that receives an AdRequest2 through its single onRequest method.
 */
package com.obvadex.appqmlfl.registry;

import com.obvadex.appqmlfl.request.AdRequest2;

public interface Page {
    void onRequest(AdRequest2 adRequest2);
}
