/* Stand-in for the channel's SDK (com.jzsdk). */
package com.jzsdk.common;

public class UserApiListenerInfo {
    public void onLogout(Object obj) {}
}
