/*
 * Hears failed payments as the order's custom value plus a message.
 */
package com.sybevio.app.sdk.framework;

public interface PoolPayListener {
    void onPayFailed(String custom, String errorMsg);
}
