/*
 * Sends one payment's fields through PoolLoginChecker.post, which also checks the JSON answer, and
 * wraps the answer's queryId in a PoolPayOrderInfo.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;

/** Creates a pay order on the game server; the listener hears the outcome on the activity's UI thread. */
public class PoolPayCreateOrder {
    private final PoolPayInfo payInfo;
    /**
     * This value is fixed at construction, so a later login that changes PoolProxy.sdkUserId does
     * not affect this object.
     */
    private final String sdkUserId;
    private final String url;

    public PoolPayCreateOrder(PoolPayInfo payInfo, String sdkUserId, String url) {
        this.payInfo = payInfo;
        this.sdkUserId = sdkUserId;
        this.url = url;
    }

    public void createOrder(final Activity activity, final PoolPayOrderListener listener) {
        new Thread(() -> {
            try {
                // Null fields are left out of the form. A refusal, a network error or an answer
                // without queryId all lead to onCreateOrderFailed with its fixed prefix.
                String queryId = PoolLoginChecker.post(url, "sdkUserId", sdkUserId, "amount", payInfo.getAmount(),
                        "productId", payInfo.getProductID(), "productName", payInfo.getProductName(), "roleId",
                        payInfo.getRoleID(), "serverId", payInfo.getServerID(), "custom", payInfo.getCustom()).getString("queryId");
                activity.runOnUiThread(() -> listener.onCreateOrderSuccess(new PoolPayOrderInfo(queryId)));
            } catch (Exception e) {
                activity.runOnUiThread(() -> listener.onCreateOrderFailed("下单失败: " + e.getMessage()));
            }
        }).start();
    }
}
