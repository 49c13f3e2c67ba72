/* Stand-in for the channel's SDK (com.jzsdk). */
package com.jzsdk.model;

import java.util.UUID;

/** A newly signed-in account, with a token and a session id of its own. */
public class LoginMessageinfo {
    private final String uid, time = "" + System.currentTimeMillis() / 1000;
    private final String gametoken = UUID.randomUUID().toString(), sessid = UUID.randomUUID().toString();

    public LoginMessageinfo(String uid) { this.uid = uid; }

    public String getResult() { return "1"; }
    public String getMsg() { return "login ok"; }
    public String getTime() { return time; }
    public String getUid() { return uid; }
    public String getUserName() { return "player" + uid; }
    public String getGametoken() { return gametoken; }
    public String getSessid() { return sessid; }
}
