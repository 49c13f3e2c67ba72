/*
 * Receives the outcome of PoolPayCreateOrder.createOrder.
 */
package com.sybevio.app.sdk.framework;

public interface PoolPayOrderListener {
    void onCreateOrderSuccess(PoolPayOrderInfo orderInfo);

    void onCreateOrderFailed(String errorMsg);
}
