/*
 * A loader with no behaviour beyond BaseAdLoader; release is empty.
 */
package com.obvadex.ads.core;

public class PlaceholderAdLoader extends BaseAdLoader {
  public void release() {
  }
}
