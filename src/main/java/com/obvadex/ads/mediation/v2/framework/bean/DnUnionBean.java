/*
 * Record of an exposure's ids and price that can only be written. Callers fill it through the
 * setters, and toString is the only way the values come back out. Every field is a String,
 * including the price, so nothing here is parsed or checked.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * What an exposure reports: app and GroMore ids, the network that won and its price.
 */
public class DnUnionBean {

  private String positionId;
  private String appId;
  private String currentEcpm;
  private String currentPositionId;
  private String groMorePositionId;
  private String unionPlatFormId;
  private String reqId;
  private String platFormType;

  public void setPositionId(String positionId) {
    this.positionId = positionId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setCurrentEcpm(String currentEcpm) {
    this.currentEcpm = currentEcpm;
  }

  public void setCurrentPositionId(String currentPositionId) {
    this.currentPositionId = currentPositionId;
  }

  public void setGroMorePositionId(String groMorePositionId) {
    this.groMorePositionId = groMorePositionId;
  }

  public void setUnionPlatFormId(String unionPlatFormId) {
    this.unionPlatFormId = unionPlatFormId;
  }

  public void setReqId(String reqId) {
    this.reqId = reqId;
  }

  public void setPlatFormType(String platFormType) {
    this.platFormType = platFormType;
  }

  /**
   * Prints every field in declaration order as name=value pairs inside DnUnionBean{...}. A field
   * that was never set prints as null, so a bean with only appId set reads
   * DnUnionBean{positionId=null, appId=..., currentEcpm=null, ...}.
   */
  @Override
  public String toString() {
    return "DnUnionBean{" + "positionId=" + positionId + ", " + "appId=" + appId + ", " + "currentEcpm=" + currentEcpm + ", " + "currentPositionId=" + currentPositionId + ", " + "groMorePositionId=" + groMorePositionId + ", " + "unionPlatFormId=" + unionPlatFormId + ", " + "reqId=" + reqId + ", " + "platFormType=" + platFormType + "}";
  }
}
