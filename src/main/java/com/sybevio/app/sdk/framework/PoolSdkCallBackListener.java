/*
 * A general status callback: a numeric code and a message, such as code 11 after onCreate in the
 * tests.
 */
package com.sybevio.app.sdk.framework;

public interface PoolSdkCallBackListener {
    void poolSdkCallBack(int code, String msg);
}
