/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {

  public static class Builder {

    private final BDDialogParams params = new BDDialogParams();

    /**
     * Ignored here; the real builder keeps these settings.
     */
    public Builder setDlDialogType(int type) {
      return this;
    }

    public Builder setDlDialogAnimStyle(int style) {
      return this;
    }

    public BDDialogParams build() {
      return params;
    }
  }
}
