/*
 * Receives the result of a login check; a failure arrives as one message.
 */
package com.sybevio.app.sdk.framework;

public interface PoolLoginListener {
    void onLoginSuccess(PoolLoginInfo loginInfo);

    void onLoginFailed(String errorMsg);
}
