/*
 * Base for the ad loaders: loadAd returns early on a null activity or request, applyConfig and
 * release do nothing, and destroy delegates to release.
 */
package com.obvadex.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.obvadex.appqmlfl.request.AdRequest2;

public abstract class BaseAdLoader {

  public void loadAd(Activity context, AdRequest2 adRequest, ViewGroup adContainer) {
    if (context == null) {
      return;
    }
    if (adRequest == null) {
      return;
    }
  }

  public void applyConfig(AdRequest2 adRequest) {

  }

  public void release() {
  }

  public void destroy() {
    release();
  }
}
