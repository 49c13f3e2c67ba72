/*
 * Holds the queryId that the server returned for a new order.
 */
package com.sybevio.app.sdk.framework;

public class PoolPayOrderInfo {
    private final String queryId;

    public PoolPayOrderInfo(String queryId) { this.queryId = queryId; }

    public String getQueryId() { return queryId; }
}
