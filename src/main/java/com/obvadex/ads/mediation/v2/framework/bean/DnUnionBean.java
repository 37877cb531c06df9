package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * What an exposure reports: app and GroMore ids, the network that won and its price.
 */
public class DnUnionBean {

  private String positionId;
  private String appId;
  private String currentEcpm;
  private String currentPostionId;
  private String groMorePostionId;
  private String unionPlatFormId;
  private String reqId;
  private String platFormType;

  public String getPositionId() {
    return positionId;
  }

  public void setPositionId(String positionId) {
    this.positionId = positionId;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public String getCurrentEcpm() {
    return currentEcpm;
  }

  public void setCurrentEcpm(String currentEcpm) {
    this.currentEcpm = currentEcpm;
  }

  public String getCurrentPostionId() {
    return currentPostionId;
  }

  public void setCurrentPostionId(String currentPostionId) {
    this.currentPostionId = currentPostionId;
  }

  public String getGroMorePostionId() {
    return groMorePostionId;
  }

  public void setGroMorePostionId(String groMorePostionId) {
    this.groMorePostionId = groMorePostionId;
  }

  public String getUnionPlatFormId() {
    return unionPlatFormId;
  }

  public void setUnionPlatFormId(String unionPlatFormId) {
    this.unionPlatFormId = unionPlatFormId;
  }

  public String getReqId() {
    return reqId;
  }

  public void setReqId(String reqId) {
    this.reqId = reqId;
  }

  public String getPlatFormType() {
    return platFormType;
  }

  public void setPlatFormType(String platFormType) {
    this.platFormType = platFormType;
  }

  @Override
  public String toString() {
    return "DnUnionBean{" + "positionId=" + positionId + ", " + "appId=" + appId + ", " + "currentEcpm=" + currentEcpm + ", " + "currentPostionId=" + currentPostionId + ", " + "groMorePostionId=" + groMorePostionId + ", " + "unionPlatFormId=" + unionPlatFormId + ", " + "reqId=" + reqId + ", " + "platFormType=" + platFormType + "}";
  }
}
