/*
 * Result of DnOptInitUtils.init: success, or an error code with a message.
 */
package com.obvadex.ads.mediation.v2.framework.listener;

public interface DnOptInitCallBack {

  void success();

  void error(int code, String msg);
}
