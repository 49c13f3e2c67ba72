/* Stand-in for the channel's SDK (com.jzsdk). */
package com.jzsdk.common;

public class ApiListenerInfo {
    public void onSuccess(Object obj) {}
}
