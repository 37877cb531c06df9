/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public class RequestParameters {

  public static class Builder {

    private final RequestParameters parameters = new RequestParameters();

    /**
     * The size is ignored; the real builder keeps it.
     */
    public Builder setWidth(int width) {
      return this;
    }

    public Builder setHeight(int height) {
      return this;
    }

    public RequestParameters build() {
      return parameters;
    }
  }
}
