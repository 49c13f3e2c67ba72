/*
 * Holds one channel login as six text fields, each null until set; PoolLoginChecker reads them to
 * build the verification form.
 */
package com.sybevio.app.sdk.framework;

/**
 * A field still null is left out of that form, because post drops every pair whose value is null.
 */
public class PoolLoginInfo {
    private String token;
    private String timestamp;
    private String openId;
    private String custom;
    private String userName;
    private String other;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getCustom() { return custom; }
    public void setCustom(String custom) { this.custom = custom; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getOther() { return other; }
    public void setOther(String other) { this.other = other; }
}
